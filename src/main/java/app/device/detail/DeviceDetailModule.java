/*
 * Tells Dagger to supply DeviceDetailPresenterImpl wherever a DeviceDetailPresenter is requested.
 */
package app.device.detail;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DeviceDetailModule {
    @Binds
    public abstract DeviceDetailPresenter bindPresenter(DeviceDetailPresenterImpl presenter);
}
