package app.ui.about.mvp;

import com.elvevan.telribex.ui.my.about.AboutActivity;
import com.elvevan.telribex.ui.my.about.AboutFragment;

import app.di.base.PreferenceHelper;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AboutFragment on every get() and fills its injector, presenter, host activity and
 * preference helper from the providers.
 */
public final class AboutFragmentInjectorFactory implements Factory<AboutFragment> {
    public final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

    public final Provider<AboutPresenterImpl> presenterProvider;

    public final Provider<AboutActivity> activityProvider;

    public final Provider<PreferenceHelper> preferenceHelperProvider;

    public AboutFragmentInjectorFactory(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
                                        Provider<AboutPresenterImpl> presenterProvider,
                                        Provider<AboutActivity> activityProvider,
                                        Provider<PreferenceHelper> preferenceHelperProvider) {
        this.injectorProvider = injectorProvider;
        this.presenterProvider = presenterProvider;
        this.activityProvider = activityProvider;
        this.preferenceHelperProvider = preferenceHelperProvider;
    }

    @Override
    public AboutFragment get() {
        AboutFragment fragment = new AboutFragment();
        fragment.androidInjector = injectorProvider.get();
        fragment.presenter = presenterProvider.get();
        fragment.hostActivity = activityProvider.get();
        fragment.preferenceHelper = preferenceHelperProvider.get();
        return fragment;
    }
}
