/*
 * Builds an ExchangeCodeFragment for Dagger by constructing it directly and filling its
 * dependencies from three providers, producing a new fragment on each get() call.
 */
package app.exchange.mvp;

import com.elvevan.telribex.ui.exchangcode.ExchangeCodeActivity;
import com.elvevan.telribex.ui.exchangcode.ExchangeCodeFragment;

import dagger.android.DispatchingAndroidInjector;

import app.prefs.AppUtils;

import javax.inject.Provider;
import dagger.internal.Factory;


/**
 * Implements the raw Factory type, so get() returns Object and callers must cast to
 * ExchangeCodeFragment.
 */
public final class ExchangeCodeFragmentFactory implements Factory {
  public final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  public final Provider<ExchangeCodeActivity> activityProvider;

  public final Provider<ExchangeCodePresenter> presenterProvider;

  /**
   * Providers are stored unresolved; each is read only inside get().
   */
  public ExchangeCodeFragmentFactory(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
                                     Provider<ExchangeCodeActivity> activityProvider,
                                     Provider<ExchangeCodePresenter> presenterProvider) {
    this.injectorProvider = injectorProvider;
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
  }


  /**
   * Unlike the discovery factory, this one sets the host activity before the presenter.
   */
  @Override
  public Object get() {
    ExchangeCodeFragment instance = new ExchangeCodeFragment();
    // 注入 AndroidInjector
    instance.androidInjector = injectorProvider.get();

    // 注入 Activity
    AppUtils.injectHostActivity(instance, activityProvider.get());
    
    // 注入 Presenter
    AppUtils.injectPresenter(instance, presenterProvider.get());
    return instance;
  }
}
