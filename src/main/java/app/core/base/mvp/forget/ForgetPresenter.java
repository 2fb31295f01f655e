package app.core.base.mvp.forget;

import android.os.CountDownTimer;

import app.mvp.base.Presenter;

/**
 * 忘记密码 Presenter 接口: an SMS code to the phone, then a new password with that code.
 */
public interface ForgetPresenter extends Presenter<ForgetView> {
    /**
     * Starts countDownTimer once the code is on its way.
     */
    void sendCode(String phone, CountDownTimer countDownTimer);

    void resetPassword(String phone, String password, String code);
}
