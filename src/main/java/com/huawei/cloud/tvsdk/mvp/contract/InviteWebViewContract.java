package com.huawei.cloud.tvsdk.mvp.contract;

import com.huawei.cloud.tvsdk.mvp.base.IBaseView;
import com.huawei.cloud.tvsdk.net.data.JoinInviteInfo;

/**
 * Description： MVP
 *
 */
public interface InviteWebViewContract {
    //presenter层的接口方法
    interface presenter {
    }

    //view层的接口方法
    interface view extends IBaseView {

        //设备加入成功、失败回调
        void deviceJoinBack(String msg);

        //加入家庭的设备在线状态回调
        void deviceOnlineStateBack(JoinInviteInfo joinInviteInfo, int onlineStatus);
    }
}
