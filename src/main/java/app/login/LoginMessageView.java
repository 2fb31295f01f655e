package app.login;

import app.mvp.base.View2;

/**
 * 登录页面，短信登录
 */
public interface LoginMessageView extends View2<LoginMessagePresenter> {
    /**
     * 显示进度框
     */
    void showLoading(int stringRes);

    /**
     * 显示消息
     */
    void showMessage(int stringRes, Object... args);

    /**
     * 显示错误
     */
    void showError(String message);

    /**
     * 登录成功
     */
    void onLoginSuccess();

    /**
     * 隐藏进度框
     */
    void hideLoading();

    /**
     * 倒计时
     */
    void startCountdown();
    
    /**
     * 填充登录账号
     */
    void fillAccount(String allLoginUsername, String lastLoginUsername);

    /**
     * 返回之前页面
     */
    void navigateBack();
}
