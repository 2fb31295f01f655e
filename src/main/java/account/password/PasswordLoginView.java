/*
 * Callbacks the login presenter drives: messages by text or resource id, the history prefill,
 * ending loading and closing the login screen.
 */
package account.password;

import app.mvp.base.View2;

public interface PasswordLoginView extends View2<PasswordLoginPresenter> {
    void showErrorRes(int id);
    void showMessage(String message);
    void showMessageRes(int id);
    void fillHistory(String phoneNumHistory, String lastPhoneNum);
    void finishLogin();
    void hideLoading();
}
