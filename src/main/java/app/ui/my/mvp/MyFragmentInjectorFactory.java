package app.ui.my.mvp;

import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.ui.my.MyFragment;

import dagger.android.DispatchingAndroidInjector;

import app.prefs.AppUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a new MyFragment on every get() call and fills its injector, presenter and activity from
 * the providers.
 */
public final class MyFragmentInjectorFactory implements Factory<MyFragment> {
    public final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

    public final Provider<MyPresenter> presenterProvider;

    public final Provider<MainActivity> activityProvider;

    public MyFragmentInjectorFactory(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
                                     Provider<MyPresenter> presenterProvider,
                                     Provider<MainActivity> activityProvider) {
        this.injectorProvider = injectorProvider;
        this.presenterProvider = presenterProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public MyFragment get() {
        MyFragment instance = new MyFragment();
        instance.androidInjector = injectorProvider.get();
        AppUtils.injectPresenter(instance, presenterProvider.get());
        AppUtils.injectHostActivity(instance, activityProvider.get());
        return instance;
    }
}
