package app.login;

import app.mvp.base.View2;

/**
 * 登录页面
 */
public interface LoginView extends View2<LoginPresenter2> {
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
     * 隐藏进度框
     */
    void hideLoading();

    /**
     * 登录成功
     */
    void onLoginSuccess();

    /**
     * 返回上一页
     */
    void navigateBack();
}
