/*
 * Builds a new PayFragment on each get(). It sets the fragment's Android injector directly and
 * passes the host PayActivity and the PayPresenter from their providers to AppUtils helpers. The
 * providers are asked again on every call, so sharing depends on their own scoping.
 */
package commerce.pay;

import com.elvevan.telribex.ui.pay.PayActivity;
import com.elvevan.telribex.ui.pay.PayFragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import app.prefs.AppUtils;

import javax.inject.Provider;

public final class PayFragmentFactory implements Factory<PayFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> injector;

  public final Provider<PayActivity> activity;

  public final Provider<PayPresenter> presenter;

  public PayFragmentFactory(
      Provider<DispatchingAndroidInjector<Object>> injector,
      Provider<PayActivity> activity,
      Provider<PayPresenter> presenter) {
    this.injector = injector;
    this.activity = activity;
    this.presenter = presenter;
  }

  @Override
  public PayFragment get() {
    PayFragment fragment = new PayFragment();
    fragment.androidInjector = injector.get();
    AppUtils.injectHostActivity(fragment, activity.get());
    AppUtils.injectPresenter(fragment, presenter.get());
    return fragment;
  }
}
