/*
 * Singleton that connects callers to ThirdLoginPresenter. The public doLogin stores the caller's
 * callback, signals onLogging and hands the request to the presenter with an empty video token.
 * The presenter answers through doLoginSuccess or doLoginFailed, which forward to the stored
 * callback. Only one callback is held, so a new doLogin redirects results to the latest caller.
 * login, logout and saveUserInfo hand account storage to SdkAccountManager.
 */
package com.huawei.cloud.tvsdk.manager;

import com.huawei.cloud.tvsdk.SdkApplication;
import com.huawei.cloud.tvsdk.mvp.contract.ThirdLoginContract;
import com.huawei.cloud.tvsdk.mvp.presenter.ThirdLoginPresenter;
import com.huawei.cloud.tvsdk.record.SdkRecordUpload;

public class SdkLoginManager implements ThirdLoginContract.view {

    public static SdkLoginManager instance;

    /**
     * Built when the singleton is created, so SdkApplication must already provide a global context
     * at the first getInstance.
     */
    public final ThirdLoginPresenter mPresenter = new ThirdLoginPresenter(
            SdkApplication.getInstance().getGlobalContext(), this);
    public SdkLoginCallback mSdkLoginCallback;

    public static SdkLoginManager getInstance() {
        if (instance == null) {
            synchronized (SdkLoginManager.class) {
                if (instance == null) {
                    instance = new SdkLoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * Login entry
     */
    public void doLogin(String reqTVCloudInfo, SdkLoginCallback callback) {
        mSdkLoginCallback = callback;
        doLogin(reqTVCloudInfo, "");
    }

    /**
     * onLogging fires before the presenter receives the request; the callback must have been set
     * by the public doLogin.
     */
    private void doLogin(String reqTVCloudInfo, String videoToken) {
        mSdkLoginCallback.onLogging();
        mPresenter.doLogin(reqTVCloudInfo, videoToken);
    }

    @Override
    public void doLoginSuccess() {
        mSdkLoginCallback.onLoginSuccess();
    }

    @Override
    public void doLoginFailed(String failCode, String errorMsg) {
        mSdkLoginCallback.onLoginFailed(failCode, errorMsg);
    }

    /**
     * Login function
     */
    public void login(String userId, String accessToken, String noSense) {
        // Order: the account is stored first, then the home screen opens, then an activation
        // record is uploaded.
        saveUserInfo(userId, accessToken, noSense);
        SdkJumpManager.getInstance().jumpHomeActivity();
        SdkRecordUpload.newBuilder().setAction("YunTv.Activation").build().send();
    }

    /**
     * 登出
     */
    public void logout() {
        SdkAccountManager.clear();
    }

    /**
     * 保存用户信息
     */
    public void saveUserInfo(String userId, String accessToken, String noSense) {
        SdkAccountManager.saveUserInfo(userId, accessToken, noSense);
    }
}
