/*
 * Drives login through an SMS authentication helper set up once in the constructor, forwards token
 * logins to SdkLoginManager, and runs a one-minute resend countdown. The helper is ready as soon
 * as the object exists, so the send and login calls need no further setup; the countdown lives in
 * mCountDownTimer until cancel clears it.
 */
package com.huawei.cloud.tvsdk.mvp.model;

import android.content.Context;
import android.os.CountDownTimer;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.huawei.cloud.tvsdk.manager.SdkLoginCallback;
import com.huawei.cloud.tvsdk.manager.SdkLoginManager;
import com.huawei.cloud.tvsdk.mvp.presenter.LoginPresenter;

/**
 * Description： Model
 *
 */
public class LoginModel {
    //认证SDK的APPID
    public static final String APP_ID = "YOUR_APP_ID";
    //认证SDK的APPKEY
    public static final String APP_KEY = "YOUR_APP_KEY";

    public AuthnHelper authnHelper;

    public CountDownTimer mCountDownTimer;

    public LoginModel(Context context) {
        initAuthnHelper(context);
    }

    /**
     * 初始化AuthnHelper
     *
     * @param context
     */
    private void initAuthnHelper(Context context) {
        authnHelper = AuthnHelper.getInstance(context);
        authnHelper.setDebugMode(true);//设置debug模式
        authnHelper.init(APP_ID, APP_KEY);
        authnHelper.setTimeOut(12000);
    }

    /**
     * 获取短信验证码
     *
     * @param phoneNum
     * @param tokenListener
     */
    public void doSendSms(String phoneNum, TokenListener tokenListener) {
        // The outcome arrives through tokenListener.
        authnHelper.sendSMS(phoneNum, tokenListener);
    }

    /**
     * 短信登陆
     *
     * @param phoneNum
     * @param code
     * @param tokenListener
     */
    public void doSmsLogin(String phoneNum, String code, TokenListener tokenListener) {
        authnHelper.getTokenSms(phoneNum, code, tokenListener);

    }

    /**
     * 第三方登陆
     *
     * @param securityToken
     * @param callback
     */
    public void doThirdLogin(String securityToken, SdkLoginCallback callback) {
        SdkLoginManager.getInstance().doLogin(securityToken, callback);
    }

    /**
     * 开始倒计时
     */
    public void startDownTimer(LoginPresenter.CountDownTimerCallback callback) {
        //1分钟
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            // Fires about every 1000 ms with the time left, counting down from about 60000 toward
            // 0 before onFinish.
            @Override
            public void onTick(long millisUntilFinished) {
                // A null callback still lets the timer run; only the notifications are skipped.
                if (callback != null){
                    callback.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (callback != null){
                    callback.onFinish();
                }
            }
        };

        // Starting again replaces the field, so cancel reaches only the newest timer.
        mCountDownTimer.start();
    }

    public void cancel() {
        // The null check makes repeated cancel calls, or cancel before any start, do nothing.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
