/*
 * Dagger subcomponent that member-injects RegisterActivity, with RegisterModule supplying its
 * bindings.
 */
package app.di.component;

import app.register.RegisterModule;

import com.elvevan.telribex.ui.register.RegisterActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {RegisterModule.class})
public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {
    // dagger.android builds one injector per RegisterActivity instance by calling this factory.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegisterActivity> { }
}
