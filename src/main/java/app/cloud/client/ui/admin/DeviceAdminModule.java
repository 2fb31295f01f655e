package app.cloud.client.ui.admin;

import app.cloud.core.mvp.admin.DeviceAdminPresenter;
import app.di.admin.DeviceAdminPresenterImpl;

import dagger.Binds;
import dagger.Module;

/**
 * Serves DeviceAdminPresenter with the injected DeviceAdminPresenterImpl.
 */
@Module
public abstract class DeviceAdminModule {
    @Binds
    public abstract DeviceAdminPresenter bindPresenter(DeviceAdminPresenterImpl presenter);
}
