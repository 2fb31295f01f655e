/*
 * Dagger subcomponent that member-injects LoginActivity, using bindings declared in LoginModule.
 */
package app.di.component;

import app.login.LoginModule;

import com.elvevan.telribex.ui.login.LoginActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {LoginModule.class})
public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    // Each LoginActivity instance receives its own injector from this factory.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> { }
}
