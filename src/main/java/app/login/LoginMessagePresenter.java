package app.login;

import android.os.CountDownTimer;

import app.mvp.base.Presenter;

/**
 * 登录页面，短信登录
 */
public interface LoginMessagePresenter extends Presenter<LoginMessageView> {
    /**
     * 返回之前页面
     */
    void onUserAction();

    /**
     * 获取短信验证码
     */
    void sendSmsCode(String phone, CountDownTimer countDownTimer);

    /**
     * 短信登录
     */
    void requestTokenBySms(String phone, String code);
}
