/*
 * Dagger subcomponent that member-injects SplashActivity, taking its bindings from SplashModule.
 */
package app.di.component;

import app.splash.SplashModule;

import com.elvevan.telribex.ui.splash.SplashActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {SplashModule.class})
public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    // Each SplashActivity instance receives its own injector through this factory.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> { }
}
