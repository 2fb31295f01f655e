/*
 * Binds LoginPresenter2 requests to LoginPresenterImpl in the injection graph.
 */
package app.login;

import dagger.Binds;

/**
 * 登录页面
 */
@dagger.Module
public abstract class LoginModule {
    @Binds
    public abstract LoginPresenter2 bindPresenter(LoginPresenterImpl presenter);
}
