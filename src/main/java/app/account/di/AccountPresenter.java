package app.account.di;

import app.mvp.base.Presenter;

/**
 * Presenter contract for the account screen, paired with AccountView.
 */
public interface AccountPresenter extends Presenter<AccountView> {

    void saveCredentials(String userName, String password);

    /**
     * 检测是否已登录
     * @return 是否已登录
     */
    boolean isLoggedIn();

    /**
     * 登出
     */
    void logout();
}
