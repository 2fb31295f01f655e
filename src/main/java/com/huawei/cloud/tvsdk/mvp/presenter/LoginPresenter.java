/*
 * Drives the login screen: sending an SMS verification code, logging in with phone and code,
 * passing the resulting token on to a second login step, and running the resend countdown.
 * create() builds the LoginModel, so it has to run before any other method, since they all call
 * mModel. The SMS send and SMS login read a JSON result from the model: resultCode "103000" is the
 * only success value, and any other code shows resultDesc. doThirdLogin and the timer methods only
 * relay model callbacks to the view one-to-one.
 */
package com.huawei.cloud.tvsdk.mvp.presenter;

import android.content.Context;

import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.manager.SdkLoginCallback;
import com.huawei.cloud.tvsdk.mvp.base.BasePresenter;
import com.huawei.cloud.tvsdk.mvp.contract.LoginContract;
import com.huawei.cloud.tvsdk.mvp.model.LoginModel;
import com.huawei.cloud.tvsdk.util.NetworkUtil;
import com.huawei.cloud.tvsdk.util.ResourcesUtil;

/**
 *
 *  登录
 */

public class LoginPresenter extends BasePresenter<LoginContract.view> implements LoginContract.presenter {

    public Context mContext;
    public LoginModel mModel;

    public LoginPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void create() {
        mModel = new LoginModel(mContext);
    }

    @Override
    public void doSendSms(String phone) {
        // The connection check runs before the model call, so when offline the view gets the
        // no-link message and no request is made.
        if (!NetworkUtil.isNetworkConnected(mContext)) {
            mAttachView.doSendSmsFailed(ResourcesUtil.getInstance().getString(R.string.txt_net_work_no_link));
            return;
        }

        mModel.doSendSms(phone, object -> {
            // optString returns "" for a missing key, so a result without resultCode falls to the
            // failure branch, and a missing resultDesc shows as an empty message.
            String resultCode = object.optString("resultCode");
            String resultDesc = object.optString("resultDesc");
            if ("103000".equals(resultCode)) {
                // Only the last four characters of the phone number are shown, so the phone needs
                // at least four characters; for example "13800001234" yields "1234".
                String msgSuccess = new StringBuilder("我们已经为您尾号为").append(phone.substring(phone.length() - 4)).append("的手机发送验证码").toString();
                mAttachView.doSendSmsSuccess(msgSuccess);
            } else {
                mAttachView.doSendSmsFailed(resultDesc);
            }
        });

    }

    @Override
    public void doSmsLogin(String phone, String pwd) {
        if (!NetworkUtil.isNetworkConnected(mContext)) {
            mAttachView.doSmsLoginFailed(ResourcesUtil.getInstance().getString(R.string.txt_net_work_no_link));
            return;
        }

        mModel.doSmsLogin(phone, pwd, object -> {
            String resultCode = object.optString("resultCode");
            String resultDesc = object.optString("resultDesc");
            if ("103000".equals(resultCode)) {
                // The token is read from the same JSON result; if the key is absent, optString
                // passes "" on to the view.
                String token = object.optString("token");
                mAttachView.doSmsLoginSuccess(token);

            } else {
                mAttachView.doSmsLoginFailed(resultDesc);
            }
        });
    }


    /**
     * Unlike the SMS calls, there is no connection check here; the error code from onLoginFailed
     * is dropped and only the message reaches the view.
     */
    @Override
    public void doThirdLogin(String token) {
        mModel.doThirdLogin(token, new SdkLoginCallback() {
            @Override
            public void onLoginFailed(String errCode, String errMsg) {
                mAttachView.doThirdLoginFailed(errMsg);
            }

            @Override
            public void onLoginSuccess() {
                mAttachView.doThirdLoginSuccess();
            }

            @Override
            public void onLogging() {
                mAttachView.doThirdLogging();
            }
        });

    }

    @Override
    public void startCountDownTimer() {
        // Each tick's remaining milliseconds are forwarded unchanged, so the view decides how to
        // display them.
        mModel.startDownTimer(new CountDownTimerCallback() {
            @Override
            public void onTick(long millisUntilFinished) {
                mAttachView.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                mAttachView.onFinish();
            }
        });
    }

    @Override
    public void cancelCountDownTimer() {
        // Stops the countdown held by the model; after this the view receives no further onTick or
        // onFinish from that timer.
        mModel.cancel();
    }

    /**
     * Callback type the model's countdown reports through, which lets startCountDownTimer pass
     * ticks to the view without the model referring to the view's contract.
     */
    public interface CountDownTimerCallback {

        void onTick(long millisUntilFinished);

        void onFinish();


    }
}
