/*
 * Contract for the password-login presenter: attach a view, then call login with a number and
 * password.
 */
package account.password;

import app.mvp.base.Presenter;

public interface PasswordLoginPresenter extends Presenter<PasswordLoginView> {
    void login(String phoneNum, String passWord);
}
