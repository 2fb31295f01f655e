package app.splash;

import com.elvevan.telribex.ui.splash.SplashFragment;

import dagger.Subcomponent;

import k.a.c;

/**
 * Dagger subcomponent for SplashFragment, created through the nested Factory.
 */
@Subcomponent
public interface SplashSubcomponent extends c<SplashFragment> {
    @Subcomponent.Factory
    interface Factory extends c.a<SplashFragment> {
    }
}
