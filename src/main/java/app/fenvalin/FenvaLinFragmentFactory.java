/*
 * Builds FenvaLinFragment instances by hand for Dagger. get() creates a new fragment and fills in
 * its Android injector, host activity and presenter from the three providers held in the fields.
 * Each call asks every provider once, so each fragment gets whatever instance each provider
 * returns at that moment.
 */
package app.fenvalin;

import com.elvevan.telribex.ui.fenvalin.FenvaLinActivity;
import com.elvevan.telribex.ui.fenvalin.FenvaLinFragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import app.prefs.AppUtils;

import javax.inject.Provider;

public final class FenvaLinFragmentFactory implements Factory<FenvaLinFragment> {
    public final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

    public final Provider<FenvaLinActivity> activityProvider;

    public final Provider<FenvaLinPresenter> presenterProvider;

    public FenvaLinFragmentFactory(
            Provider<DispatchingAndroidInjector<Object>> injectorProvider,
            Provider<FenvaLinActivity> activityProvider,
            Provider<FenvaLinPresenter> presenterProvider) {
        this.injectorProvider = injectorProvider;
        this.activityProvider = activityProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public FenvaLinFragment get() {
        FenvaLinFragment instance = new FenvaLinFragment();
        // The injector is written straight into the fragment's field, while the activity and
        // presenter go in through the AppUtils helpers.
        instance.androidInjector = injectorProvider.get();
        AppUtils.injectHostActivity(instance, activityProvider.get());
        AppUtils.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

}
