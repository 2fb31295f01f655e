/*
 * Dagger factory that builds a PhoneFragment and fills its dependencies by hand. The Android
 * injector is assigned straight to the field, while the presenter, host MainActivity and
 * PreferenceHelper are set through AppUtils helpers. Each get() call creates a new fragment and
 * asks every provider again.
 */
package app.devices.list;

import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.ui.phone.PhoneFragment;

import app.di.base.PreferenceHelper;

import dagger.android.DispatchingAndroidInjector;

import app.prefs.AppUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PhoneFragmentFactory implements Factory {
    public PhoneFragmentFactory(
            Provider<DispatchingAndroidInjector<Object>> androidInjector,
            Provider<PhonePresenter> presenter,
            Provider<MainActivity> activity,
            Provider<PreferenceHelper> helper) {
        this.androidInjector = androidInjector;
        this.presenter = presenter;
        this.activity = activity;
        this.helper = helper;
    }

    public final Provider<DispatchingAndroidInjector<Object>> androidInjector;

    public final Provider<PhonePresenter> presenter;

    public final Provider<MainActivity> activity;

    public final Provider<PreferenceHelper> helper;

    @Override
    public Object get() {
        // The providers' own scope decides whether the presenter and helper handed to this
        // fragment are shared with others.
        PhoneFragment instance = new PhoneFragment();
        // Assigned directly rather than through an AppUtils helper.
        instance.androidInjector = androidInjector.get();
        AppUtils.injectPresenter(instance, presenter.get());
        AppUtils.injectHostActivity(instance, activity.get());
        AppUtils.injectPreferenceHelper(instance, helper.get());
        return instance;
    }
}
