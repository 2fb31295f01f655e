package app.online.di;

import com.elvevan.telribex.ui.online.OnlineServiceActivity;
import com.elvevan.telribex.ui.online.OnlineServiceFragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import app.prefs.AppUtils;

import javax.inject.Provider;

/**
 * Builds a new OnlineServiceFragment on each get() and sets its injector, activity and presenter
 * members directly after construction.
 */
public final class OnlineServiceFragmentProvider implements Factory {
    public final Provider<DispatchingAndroidInjector<Object>> injectorProvider;
    public final Provider<OnlineServiceActivity> activityProvider;
    public final Provider<OnlineServicePresenter> presenterProvider;

    public OnlineServiceFragmentProvider(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
                                         Provider<OnlineServiceActivity> activityProvider,
                                         Provider<OnlineServicePresenter> presenterProvider) {
        this.injectorProvider = injectorProvider;
        this.activityProvider = activityProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public Object get() {
        OnlineServiceFragment fragment = new OnlineServiceFragment();
        fragment.androidInjector = injectorProvider.get();
        AppUtils.injectHostActivity(fragment, activityProvider.get());
        AppUtils.injectPresenter(fragment, presenterProvider.get());
        return fragment;
    }

}
