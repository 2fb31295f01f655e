/*
 * Dagger subcomponent that injects LoginMessageFragment, created through its nested
 * AndroidInjector factory.
 */
package app.login;

import com.elvevan.telribex.ui.login.LoginMessageFragment;

import dagger.Subcomponent;

import dagger.android.AndroidInjector;

/**
 * 登录页面，短信登录
 */
@Subcomponent
public interface LoginMessageSubcomponent extends AndroidInjector<LoginMessageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginMessageFragment> {}
}
