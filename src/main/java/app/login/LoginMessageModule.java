/*
 * Binds LoginMessagePresenter requests to LoginMessagePresenterImpl in the injection graph.
 */
package app.login;

import dagger.Binds;

/**
 * 登录页面，短信登录
 */
@dagger.Module
public abstract class LoginMessageModule {
    @Binds
    public abstract LoginMessagePresenter bindPresenter(LoginMessagePresenterImpl presenter);
}
