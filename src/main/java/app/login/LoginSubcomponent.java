package app.login;

import com.elvevan.telribex.ui.login.LoginFragment;

import dagger.Subcomponent;

import k.a.c;

/**
 * 登录页面
 */
@Subcomponent
public interface LoginSubcomponent extends c<LoginFragment> {
    /**
     * Dagger generates this factory for the LoginFragment subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends c.a<LoginFragment> {}
}
