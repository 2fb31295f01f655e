/*
 * Creates a DeviceDetailFragment by hand and fills its injected members from three providers. Each
 * get() call builds a new fragment, assigns the android injector field directly and hands the host
 * activity and the presenter to AppUtils helpers, so the fragment is fully set up only after all
 * three steps have run.
 */
package app.device.detail;

import com.elvevan.telribex.ui.admin.detail.DeviceDetailActivity;
import com.elvevan.telribex.ui.admin.detail.DeviceDetailFragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import app.prefs.AppUtils;

import javax.inject.Provider;

/**
 * Builds a {@link DeviceDetailFragment} and injects its members.
 */
public final class DeviceDetailFragmentProvider implements Factory<DeviceDetailFragment> {
    public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    public final Provider<DeviceDetailActivity> activityProvider;
    public final Provider<DeviceDetailPresenter> presenterProvider;

    public DeviceDetailFragmentProvider(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<DeviceDetailActivity> activityProvider, Provider<DeviceDetailPresenter> presenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.activityProvider = activityProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public DeviceDetailFragment get() {
        DeviceDetailFragment fragment = new DeviceDetailFragment();
        // Each provider is queried once per get(), so every fragment receives whatever instance
        // its binding yields at that moment.
        fragment.androidInjector = androidInjectorProvider.get();
        AppUtils.injectHostActivity(fragment, activityProvider.get());
        AppUtils.injectPresenter(fragment, presenterProvider.get());
        return fragment;
    }
}
