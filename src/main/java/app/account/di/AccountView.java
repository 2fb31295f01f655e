package app.account.di;

import app.mvp.base.View2;

/**
 * Account screen view; message methods take Android string resource ids, not text.
 */
public interface AccountView extends View2<AccountPresenter> {

    /**
     * 显示消息
     */
    void showMessage(int resId);

    /**
     * 显示格式化消息
     */
    void showFormattedMessage(int resId, Object... args);

    /**
     * 跳转到登录界面
     */
    void navigateToLogin();

    /**
     * 隐藏进度条
     */
    void hideProgress();

    /**
     * 设置账户名称
     */
    void showAccountName(String name);
}
