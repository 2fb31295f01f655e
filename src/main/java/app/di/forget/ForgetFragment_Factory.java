package app.di.forget;

import com.elvevan.telribex.ui.forget.ForgetActivity;
import com.elvevan.telribex.ui.forget.ForgetFragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ForgetFragment on every call, with its injector, host activity and presenter set.
 */
public final class ForgetFragment_Factory implements Factory<ForgetFragment> {
    public final Provider<DispatchingAndroidInjector<Object>> injectorProvider;
    public final Provider<ForgetActivity> activityProvider;
    public final Provider<app.core.base.mvp.forget.ForgetPresenter> presenterProvider;

    public ForgetFragment_Factory(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
                                  Provider<ForgetActivity> activityProvider,
                                  Provider<app.core.base.mvp.forget.ForgetPresenter> presenterProvider) {
        this.injectorProvider = injectorProvider;
        this.activityProvider = activityProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ForgetFragment get() {
        ForgetFragment fragment = new ForgetFragment();
        fragment.androidInjector = injectorProvider.get();
        fragment.activity = activityProvider.get();
        fragment.presenter = presenterProvider.get();
        return fragment;
    }
}
