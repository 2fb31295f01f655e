/*
 * Public entry point of the SDK: a lazily created singleton whose methods hand work to
 * SdkApplication for setup, SdkLoginManager for login state and SdkJumpManager for opening SDK
 * pages. A jump starts an activity only when SdkJumpManager finds a global context and a non-empty
 * stored token; otherwise it is dropped. The QR scan and web jumps first pass the caller's userId,
 * token and account to SdkLoginManager, and only then ask for the page.
 */
package com.huawei.cloud.tvsdk.manager;

import android.app.Application;

import com.huawei.cloud.tvsdk.SdkApplication;
import com.huawei.cloud.tvsdk.base.SdkEnv;

/**
 * 云sdk管理器（维持单例）
 * 所有对外提供的API均由此映射至其他类转发
 */
public class CloudTvSDK {


    public static CloudTvSDK INSTANCE;
    /**
     * Double-checked lazy creation under the class lock: the first caller creates the one shared
     * instance and later callers get it back.
     */
    public static CloudTvSDK getInstance() {
        if (INSTANCE == null) {
            synchronized (CloudTvSDK.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CloudTvSDK();
                }
            }
        }
        return INSTANCE;
    }


    /**
     * 初始化SDK
     */
    public void init(Application app, SdkEnv env) {

        SdkApplication.getInstance().init(app, env);
    }

        /**
         * 登录
         *
         * @param account 用户账号
         */
        public void login(String account, SdkLoginCallback callback) {

        SdkLoginManager.getInstance().doLogin(account, callback);
    }

    /**
     * 注销登录
     */
    public void logout() {

        SdkLoginManager.getInstance().logout();
    }

    /**
     * @param userId 用户Id
     * @param token 用户令牌
     * @param account 用户账号
     */
    public void login(String userId, String token,String account) {

        // Logs in with credentials the host already holds, unlike the account-plus-callback
        // overload, which goes through doLogin.
        SdkLoginManager.getInstance().login(userId, token, account);
    }

    /**
     * 跳转到多屏服务作为根页面
     */
    public void jumpTvSdkHomeActivity() {

        SdkJumpManager.getInstance().jumpHomeActivity();
    }

    /**
     * 跳转到多屏服务二维码扫描页
     *
     * @param userId 用户Id
     * @param token  用户令牌
     * @param account 用户帐号
     */
    public void jumpTvSdkQRScanActivity(String userId, String token, String account) {

        // Credentials are handed over before the jump because the jump opens the page only when
        // SdkAccountManager returns a non-empty token.
        SdkLoginManager.getInstance().saveUserInfo(userId, token, account);
        SdkJumpManager.getInstance().jumpQRScanActivity();
    }

    /**
     * 跳转到多屏服务H5页面
     *
     * @param userId 用户Id
     * @param token  用户令牌
     * @param account 用户帐号
     */
    public void jumpTvSdkWebActivity(String userId, String token, String account, String url) {

        // Same order as the QR jump; url is passed on unchanged as the URL extra.
        SdkLoginManager.getInstance().saveUserInfo(userId, token, account);
        SdkJumpManager.getInstance().jumpWebActivity(url);
    }
}
