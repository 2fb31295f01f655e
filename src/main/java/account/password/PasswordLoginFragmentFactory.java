/*
 * Builds a PasswordLoginFragment by hand the way a Dagger factory does. Each get() creates a new
 * fragment and fills it from the three providers. Each provider is asked again on every call, so
 * whether instances are shared depends on how each provider is scoped.
 */
package account.password;

import com.elvevan.telribex.ui.password.PasswordLoginActivity;
import com.elvevan.telribex.ui.password.PasswordLoginFragment;

import dagger.android.DispatchingAndroidInjector;

import app.prefs.AppUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordLoginFragmentFactory implements Factory<PasswordLoginFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> injector;

  public final Provider<PasswordLoginActivity> activity;

  public final Provider<PasswordLoginPresenter> presenter;

  public PasswordLoginFragmentFactory(
      Provider<DispatchingAndroidInjector<Object>> injector,
      Provider<PasswordLoginActivity> activity,
      Provider<PasswordLoginPresenter> presenter) {
    this.injector = injector;
    this.activity = activity;
    this.presenter = presenter;
  }

  @Override
  public PasswordLoginFragment get() {
    PasswordLoginFragment fragment = new PasswordLoginFragment();
    // The injector is assigned to the field directly, while the host activity and presenter are
    // handed to AppUtils helpers.
    fragment.androidInjector = injector.get();
    AppUtils.injectHostActivity(fragment, activity.get());
    AppUtils.injectPresenter(fragment, presenter.get());
    return fragment;
  }
}
