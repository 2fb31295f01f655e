/*
 * Dagger Android subcomponent that injects a SplashFragment's members; its nested Factory creates
 * one injector per fragment instance.
 */
package app.splash;

import com.elvevan.telribex.ui.splash.SplashFragment;

import dagger.Subcomponent;

import dagger.android.AndroidInjector;

@Subcomponent
public interface SplashSubcomponent extends AndroidInjector<SplashFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashFragment> {
    }
}
