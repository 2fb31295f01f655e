package com.huawei.cloud.tvsdk.mvp.contract;

import com.huawei.cloud.tvsdk.mvp.base.IBaseView;

/**
 * Description：  MVP
 *
 */
public interface ThirdLoginContract {
    //presenter层的接口方法
    interface presenter {
        //登陆
        void doLogin(String account, String password);
    }

    //view层的接口方法
    interface view extends IBaseView {
        //登陆成功
        void doLoginSuccess();

        //登陆失败
        void doLoginFailed(String errCode, String errMsg);
    }

}
