/*
 * Builds a new SplashFragment on each get() and fills its Android injector, presenter, host
 * activity and preference helper from four providers, in that order. The class uses the raw
 * Factory type, so get() returns Object and callers cast the result to SplashFragment.
 */
package app.splash;

import com.elvevan.telribex.ui.splash.SplashActivity;
import com.elvevan.telribex.ui.splash.SplashFragment;

import dagger.android.DispatchingAndroidInjector;

import app.prefs.AppUtils;
import app.di.base.PreferenceHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SplashFragmentFactory implements Factory {
    public final Provider<DispatchingAndroidInjector<Object>> injectorProvider;
    public final Provider<SplashPresenter> presenterProvider;
    public final Provider<SplashActivity> activityProvider;
    public final Provider<PreferenceHelper> prefsProvider;

    public SplashFragmentFactory(
            Provider<DispatchingAndroidInjector<Object>> injectorProvider,
            Provider<SplashPresenter> presenterProvider,
            Provider<SplashActivity> activityProvider,
            Provider<PreferenceHelper> prefsProvider) {
        this.injectorProvider = injectorProvider;
        this.presenterProvider = presenterProvider;
        this.activityProvider = activityProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public Object get() {
        // All four values are fetched from their providers only here, once per fragment built.
        SplashFragment instance = new SplashFragment();
        instance.androidInjector = injectorProvider.get();
        AppUtils.injectPresenter(instance, presenterProvider.get());
        AppUtils.injectHostActivity(instance, activityProvider.get());
        AppUtils.injectPreferenceHelper(instance, prefsProvider.get());
        return instance;
    }
}
