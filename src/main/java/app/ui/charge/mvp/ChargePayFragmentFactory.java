/*
 * Dagger factory that builds a ChargePayFragment on each get call and fills its members by hand
 * from three providers: the dispatching injector, the host ChargePayActivity and the
 * ChargePayPresenter. Nothing is cached, so every get yields a new fragment with whatever each
 * provider returns at that moment.
 */
package app.ui.charge.mvp;

import com.elvevan.telribex.ui.charge.ChargePayActivity;
import com.elvevan.telribex.ui.charge.ChargePayFragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import app.prefs.AppUtils;

import javax.inject.Provider;

public final class ChargePayFragmentFactory implements Factory {
    public final Provider<DispatchingAndroidInjector<Object>> androidInjector;
    public final Provider<ChargePayActivity> activity;
    public final Provider<ChargePayPresenter> presenter;

    public ChargePayFragmentFactory(Provider<DispatchingAndroidInjector<Object>> androidInjector, Provider<ChargePayActivity> activity, Provider<ChargePayPresenter> presenter) {
        this.androidInjector = androidInjector;
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public Object get() {
        ChargePayFragment fragment = new ChargePayFragment();
        fragment.androidInjector = androidInjector.get();
        // The host activity and the presenter are handed over through AppUtils helpers, while
        // androidInjector is assigned directly as a field.
        AppUtils.injectHostActivity(fragment, activity.get());
        AppUtils.injectPresenter(fragment,presenter.get());
        return fragment;
    }
}
