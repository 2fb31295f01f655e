package account.password;

import app.cloud.core.feature.base.BaseView;

public interface PasswordLoginView extends BaseView<PasswordLoginPresenter> {
    void showErrorRes(int id);
    void showMessage(String message);
    void showMessageRes(int id);
    /**
     * The history value arrives exactly as stored in preferences, still encoded.
     */
    void fillHistory(String phoneNumHistory, String lastPhoneNum);
    void finishLogin();
    void hideLoading();
}
