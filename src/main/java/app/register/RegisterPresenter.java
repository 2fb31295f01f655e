/*
 * Presenter contract for registration: submit phone, password and SMS code, or request an SMS code
 * with an optional countdown timer.
 */
package app.register;

import android.os.CountDownTimer;

import app.mvp.base.Presenter;

/**
 * 注册 Presenter 接口
 */
public interface RegisterPresenter extends Presenter<RegisterView> {
    void register(String phone, String password, String smsCode);
    void requestSmsCode(String phone, CountDownTimer countDownTimer);
}
