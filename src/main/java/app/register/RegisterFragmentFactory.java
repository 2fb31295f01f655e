/*
 * Builds a fully injected RegisterFragment on each get(): a new fragment is created, then its
 * Android injector, host activity and presenter are filled from the three providers. The providers
 * are held in final fields and read only inside get(), so each call pulls values from them again.
 */
package app.register;

import com.elvevan.telribex.ui.register.RegisterActivity;
import com.elvevan.telribex.ui.register.RegisterFragment;

import dagger.android.DispatchingAndroidInjector;

import app.prefs.AppUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RegisterFragmentFactory implements Factory<RegisterFragment> {
    public final Provider<DispatchingAndroidInjector<Object>> injectorProvider;
    public final Provider<RegisterActivity> activityProvider;
    public final Provider<RegisterPresenter> presenterProvider;

    public RegisterFragmentFactory(
            Provider<DispatchingAndroidInjector<Object>> injectorProvider,
            Provider<RegisterActivity> activityProvider,
            Provider<RegisterPresenter> presenterProvider) {
        this.injectorProvider = injectorProvider;
        this.activityProvider = activityProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public RegisterFragment get() {
        // The fragment is constructed directly and populated before it is returned, so callers
        // receive it with all three dependencies already set.
        RegisterFragment instance = new RegisterFragment();
        instance.androidInjector = injectorProvider.get();
        AppUtils.injectHostActivity(instance, activityProvider.get());
        AppUtils.injectPresenter(instance, presenterProvider.get());
        return instance;
    }
}
