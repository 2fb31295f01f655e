package app.bulletin.di;

import com.elvevan.telribex.ui.my.bulletin.BulletinActivity;
import com.elvevan.telribex.ui.my.bulletin.BulletinFragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import app.prefs.AppUtils;

import javax.inject.Provider;

/**
 * Builds a new BulletinFragment on each get() and sets its injector, activity and presenter
 * members directly after construction.
 */
public final class BulletinFragmentProvider implements Factory {
    public final Provider<DispatchingAndroidInjector<Object>> injectorProvider;
    public final Provider<BulletinActivity> activityProvider;
    public final Provider<BulletinPresenter> presenterProvider;

    public BulletinFragmentProvider(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
                                    Provider<BulletinActivity> activityProvider,
                                    Provider<BulletinPresenter> presenterProvider) {
        this.injectorProvider = injectorProvider;
        this.activityProvider = activityProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public Object get() {
        BulletinFragment fragment = new BulletinFragment();
        fragment.androidInjector = injectorProvider.get();
        AppUtils.injectHostActivity(fragment, activityProvider.get());
        AppUtils.injectPresenter(fragment, presenterProvider.get());
        return fragment;
    }

}
