/*
 * Dagger subcomponent that injects LoginFragment, created through its nested AndroidInjector
 * factory.
 */
package app.login;

import com.elvevan.telribex.ui.login.LoginFragment;

import dagger.Subcomponent;

import dagger.android.AndroidInjector;

/**
 * 登录页面
 */
@Subcomponent
public interface LoginSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginFragment> {}
}
