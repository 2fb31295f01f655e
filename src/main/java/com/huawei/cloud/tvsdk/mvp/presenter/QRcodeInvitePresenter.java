/*
 * Presenter that asks the model for a family invite code and turns the server's reply into calls
 * on the attached view. It also formats a returned code as the text to encode in a QR image.
 * create() must run before queryInviteCode, because the constructor only stores the context and
 * mModel is assigned only in create(). queryInviteCode shows the loading view first, and every
 * callback path then hides it and reports either success with the reply's data or failure with a
 * code and a message.
 */
package com.huawei.cloud.tvsdk.mvp.presenter;

import android.content.Context;

import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.mvp.base.BasePresenter;
import com.huawei.cloud.tvsdk.mvp.contract.QRcodeInviteContract;
import com.huawei.cloud.tvsdk.mvp.model.QRcodeInviteModel;
import com.huawei.cloud.tvsdk.net.base.NetCallback;
import com.huawei.cloud.tvsdk.net.rsp.ShareCodeRsp;
import com.huawei.cloud.tvsdk.util.JsonUtil;
import com.huawei.cloud.tvsdk.util.ResourcesUtil;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.Call;

public class QRcodeInvitePresenter extends BasePresenter<QRcodeInviteContract.view>
        implements QRcodeInviteContract.presenter {
    public Context mContext;

    public QRcodeInviteModel mModel;

    public QRcodeInvitePresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void create() {
        mModel = new QRcodeInviteModel();
    }


    /**
     * 根据邀请码构造二维码字符串
     * @param qrCodeData 邀请码数据
     * @return 二维码内容
     */
    public String createRQCodeStr(ShareCodeRsp.QrCodeData qrCodeData) {
        // Builds query-string style text with the fixed type family. For example, inviteCode AB12
        // and expireTime 1700 give qrCodeType=family&inviteCode=AB12&expireTime=1700. qrCodeData
        // must not be null, and a null reference field is written as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append("qrCodeType=");
        sb.append("family");
        sb.append("&inviteCode=");
        sb.append(qrCodeData.inviteCode);
        sb.append("&expireTime=");
        sb.append(qrCodeData.expireTime);
        return sb.toString();
    }

    @Override
    public void queryInviteCode(long cacheId) {
        mAttachView.showLoadingView();
        mModel.queryInviteCode(cacheId, "family", new NetCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport error reports an empty code with the generic failed text, the same
                // empty code an unparsable reply gets below.
                mAttachView.queryInviteCodeFailed("", ResourcesUtil.getInstance().getString(R.string.txt_failed));
                mAttachView.hideLoadingView();
            }

            @Override
            public void onNetFailure() {
                // When offline, both the code and the message are -1, and the view gets this pair
                // instead of a readable message.
                mAttachView.queryInviteCodeFailed("-1", "-1");
                mAttachView.hideLoadingView();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Hiding comes before parsing, so every onResponse branch, the early return
                // included, leaves the loading view hidden.
                mAttachView.hideLoadingView();
                ShareCodeRsp rsp = JsonUtil.parseObject(response, ShareCodeRsp.class);
                if (rsp == null || rsp.getHeader() == null) {
                    mAttachView.queryInviteCodeFailed("",
                            ResourcesUtil.getInstance().getString(R.string.txt_query_QRcode_failed));
                    return;
                }
                String code = rsp.getHeader().getStatus();
                String des = rsp.getHeader().getErrMsg();
                // A 200 with null data is not a success. It falls through every check to the last
                // branch, which reports code 200 with the server's errMsg.
                if ("200".equals(code) && rsp.getData() != null) {
                    mAttachView.queryInviteCodeSuccess(rsp.getData());
                } else if ("700013".equals(code)) {
                    mAttachView.queryInviteCodeFailed(code, ResourcesUtil.getInstance().getString(R.string.txt_family_exit));
                } else if ("700003".equals(code)) {
                    mAttachView.queryInviteCodeFailed(code, ResourcesUtil.getInstance().getString(R.string.txt_family_dissolution));
                } else {
                    mAttachView.queryInviteCodeFailed(code, des);
                }
            }
        });
    }
}
