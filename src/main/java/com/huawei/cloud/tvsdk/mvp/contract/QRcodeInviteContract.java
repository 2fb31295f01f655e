/*
 * Declares how a family's invite QR code is requested and how the result, a loading state and any
 * error reach the screen.
 */
package com.huawei.cloud.tvsdk.mvp.contract;

import com.huawei.cloud.tvsdk.mvp.base.IBaseView;
import com.huawei.cloud.tvsdk.net.rsp.ShareCodeRsp;

/**
 * Description： MVP
 *
 */
public interface QRcodeInviteContract {
    //presenter层的接口方法
    interface presenter {
        /**
         * Takes the family's numeric id; the outcome arrives on queryInviteCodeSuccess or
         * queryInviteCodeFailed.
         */
        void queryInviteCode(long familyId);
    }

    //view层的接口方法
    interface view extends IBaseView {
        //查询家庭二维码成功
        void queryInviteCodeSuccess(ShareCodeRsp.QrCodeData qrCodeData);

        //查询家庭二维码失败
        void queryInviteCodeFailed(String errCode, String errMsg);

        //显示加载圈
        void showLoadingView();

        //隐藏加载圈
        void hideLoadingView();
    }
}
