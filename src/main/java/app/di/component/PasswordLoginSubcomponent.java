/*
 * Declares a Dagger subcomponent that injects PasswordLoginActivity with PasswordLoginModule
 * bindings. Its nested factory turns a given activity instance into an injector for it.
 */
package app.di.component;

import com.elvevan.telribex.ui.password.PasswordLoginActivity;

import account.password.PasswordLoginModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {PasswordLoginModule.class})
public interface PasswordLoginSubcomponent extends AndroidInjector<PasswordLoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PasswordLoginActivity> {
    }
}
