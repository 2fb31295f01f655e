/*
 * Creates a DeviceListFragment by hand and fills its injected members from three providers. Each
 * get() call builds a new fragment, assigns the android injector field directly and hands the host
 * activity and the presenter to AppUtils helpers, so the fragment is fully set up only after all
 * three steps have run.
 */
package app.device.list;

import com.elvevan.telribex.ui.admin.device.DeviceListActivity;
import com.elvevan.telribex.ui.admin.device.DeviceListFragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import app.prefs.AppUtils;

import javax.inject.Provider;

/**
 * Builds a {@link DeviceListFragment} and injects its members.
 */
public final class DeviceListFragmentProvider implements Factory<DeviceListFragment> {
    public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    public final Provider<DeviceListActivity> activityProvider;
    public final Provider<DeviceListPresenter> presenterProvider;

    public DeviceListFragmentProvider(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<DeviceListActivity> activityProvider, Provider<DeviceListPresenter> presenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.activityProvider = activityProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public DeviceListFragment get() {
        DeviceListFragment fragment = new DeviceListFragment();
        // Each provider is queried once per get(), so every fragment receives whatever instance
        // its binding yields then.
        fragment.androidInjector = androidInjectorProvider.get();
        AppUtils.injectHostActivity(fragment, activityProvider.get());
        AppUtils.injectPresenter(fragment, presenterProvider.get());
        return fragment;
    }
}
