package app.login;

import app.mvp.base.Presenter;

/**
 * 登录页面
 */
public interface LoginPresenter2 extends Presenter<LoginView> {
    /**
     * 一键登录
     */
    void oneKeyLogin();

    /**
     * 返回
     */
    void onBackPressed();
}
