/*
 * Builds a LoginFragment for dependency injection: each get() call creates a new fragment, sets
 * its child injector field directly, then hands the presenter, host activity and preference helper
 * to AppUtils helpers that set them on the fragment. Each dependency is pulled from its Provider
 * at call time, so the scoping of those providers decides whether instances are shared between
 * fragments.
 */
package app.login;

import com.elvevan.telribex.ui.login.LoginActivity;
import com.elvevan.telribex.ui.login.LoginFragment;

import dagger.android.DispatchingAndroidInjector;

import app.di.base.PreferenceHelper;
import app.prefs.AppUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * 登录页面
 */
public final class LoginFragmentFactory implements Factory<LoginFragment> {
    public final Provider<DispatchingAndroidInjector<Object>> childInjector;
    public final Provider<LoginPresenter2> presenterProvider;
    public final Provider<LoginActivity> activityProvider;
    public final Provider<PreferenceHelper> preferencesProvider;

    public LoginFragmentFactory(Provider<DispatchingAndroidInjector<Object>> childInjector,
                                   Provider<LoginPresenter2> presenterProvider,
                                   Provider<LoginActivity> activityProvider,
                                   Provider<PreferenceHelper> preferencesProvider) {
        this.childInjector = childInjector;
        this.presenterProvider = presenterProvider;
        this.activityProvider = activityProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public LoginFragment get() {
        // Dependencies are set after construction, so the fragment cannot use any of them inside
        // its own constructor.
        LoginFragment fragment = new LoginFragment();
        fragment.androidInjector = childInjector.get();
        AppUtils.injectPresenter(fragment, presenterProvider.get());
        AppUtils.injectHostActivity(fragment, activityProvider.get());
        AppUtils.injectPreferenceHelper(fragment, preferencesProvider.get());
        return fragment;
    }
}
