/*
 * Builds a DiscoverFragment for Dagger by constructing it directly and filling its dependencies
 * from three providers. Each get() call therefore yields a new fragment, wired with whatever
 * injector, presenter and host activity the providers return at that moment.
 */
package app.discover.mvp;

import com.elvevan.telribex.ui.discover.DiscoverFragment;
import com.elvevan.telribex.ui.main.MainActivity;

import dagger.android.DispatchingAndroidInjector;

import app.prefs.AppUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DiscoverFragmentFactory implements Factory<DiscoverFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  public final Provider<DiscoverPresenter> presenterProvider;

  public final Provider<MainActivity> activityProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get() runs.
   */
  public DiscoverFragmentFactory(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
                                 Provider<DiscoverPresenter> presenterProvider,
                                 Provider<MainActivity> activityProvider) {
    this.injectorProvider = injectorProvider;
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
  }


  /**
   * 创建并初始化 DiscoverFragment 实例。
   * 注入 AndroidInjector、Presenter 和 Activity。
   */
  @Override
  public DiscoverFragment get() {
    // 创建 Fragment 实例
    DiscoverFragment instance = new DiscoverFragment();
    // 注入 AndroidInjector
    instance.androidInjector = injectorProvider.get();
    // 注入 Presenter 和 Activity
    AppUtils.injectPresenter(instance, presenterProvider.get());
    // The host activity is handed over after the presenter, and both go through AppUtils helpers
    // rather than direct field writes.
    AppUtils.injectHostActivity(instance, activityProvider.get());
    return instance;
  }
}
