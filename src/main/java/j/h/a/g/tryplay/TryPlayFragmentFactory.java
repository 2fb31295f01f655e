/*
 * Dagger factory that builds a new TryPlayFragment on every get() call. It fills in the fragment's
 * android injector, host activity and presenter, each taken from its own provider at that moment.
 */
package j.h.a.g.tryplay;

import dagger.internal.Factory;

import com.elvevan.telribex.ui.tryplay.TryPlayActivity;
import com.elvevan.telribex.ui.tryplay.TryPlayFragment;

import dagger.android.DispatchingAndroidInjector;

import app.prefs.AppUtils;

import javax.inject.Provider;

public final class TryPlayFragmentFactory implements Factory {
    public final Provider<TryPlayActivity> activityProvider;
    public final Provider<DispatchingAndroidInjector<Object>> injectorProvider;
    public final Provider<TryPlayPresenter> presenterProvider;

    /**
     * The parameter order is injector, activity, presenter, which differs from the field order;
     * callers must pass the providers in this order.
     */
    public TryPlayFragmentFactory(Provider<DispatchingAndroidInjector<Object>> injector, Provider<TryPlayActivity> activity, Provider<TryPlayPresenter> presenter) {
        this.injectorProvider = injector;
        this.activityProvider = activity;
        this.presenterProvider = presenter;
    }

    @Override
    public Object get() {
        TryPlayFragment fragment = new TryPlayFragment();
        // All three dependencies are set before the fragment is returned, so they are in place
        // before the fragment is attached or any lifecycle callback runs.
        fragment.androidInjector = this.injectorProvider.get();
        AppUtils.injectHostActivity(fragment, this.activityProvider.get());
        AppUtils.injectPresenter(fragment, this.presenterProvider.get());
        return fragment;
    }
}
