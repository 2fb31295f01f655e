package app.di.admin;

import com.elvevan.telribex.ui.admin.DeviceAdminActivity;
import com.elvevan.telribex.ui.admin.DeviceAdminFragment;

import app.cloud.core.mvp.admin.DeviceAdminPresenter;
import app.prefs.AppUtils;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DeviceAdminFragment on each get() and sets its injector, activity and presenter.
 */
public final class DeviceAdminFragment_Factory implements Factory<DeviceAdminFragment> {
    public final Provider<DispatchingAndroidInjector<Object>> injectorProvider;
    public final Provider<DeviceAdminActivity> activityProvider;
    public final Provider<DeviceAdminPresenter> presenterProvider;

    public DeviceAdminFragment_Factory(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
                                       Provider<DeviceAdminActivity> activityProvider,
                                       Provider<DeviceAdminPresenter> presenterProvider) {
        this.injectorProvider = injectorProvider;
        this.activityProvider = activityProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public DeviceAdminFragment get() {
        DeviceAdminFragment fragment = new DeviceAdminFragment();
        fragment.androidInjector = injectorProvider.get();
        AppUtils.injectHostActivity(fragment, activityProvider.get());
        AppUtils.injectPresenter(fragment, presenterProvider.get());
        return fragment;
    }
}
