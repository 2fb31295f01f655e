/*
 * Dagger factory that produces a new PayResultFragment on each get(). The Android injector is
 * assigned directly, and the AllPayResultActivity host and PayResultPresenter are set through
 * AppUtils helpers.
 */
package app.payresult.di;

import com.elvevan.telribex.ui.pay.result.AllPayResultActivity;
import com.elvevan.telribex.ui.pay.result.PayResultFragment;

import dagger.android.DispatchingAndroidInjector;

import app.prefs.AppUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PayResultFragmentFactory implements Factory {

  public final Provider<DispatchingAndroidInjector<Object>> androidInjector;

  public final Provider<AllPayResultActivity> activity;

  public final Provider<PayResultPresenter> presenter;

  public PayResultFragmentFactory(
      Provider<DispatchingAndroidInjector<Object>> androidInjector,
      Provider<AllPayResultActivity> activity,
      Provider<PayResultPresenter> presenter) {
    this.androidInjector = androidInjector;
    this.activity = activity;
    this.presenter = presenter;
  }

  @Override
  public Object get() {
    PayResultFragment instance = new PayResultFragment();
    instance.androidInjector = androidInjector.get();
    // PhoneFragmentFactory uses the same AppUtils helpers with other fragment and activity types.
    AppUtils.injectHostActivity(instance, activity.get());
    AppUtils.injectPresenter(instance, presenter.get());
    return instance;
  }
}
