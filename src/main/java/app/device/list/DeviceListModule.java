/*
 * Tells Dagger to supply DeviceListPresenterImpl wherever a DeviceListPresenter is requested.
 */
package app.device.list;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DeviceListModule {
    @Binds
    public abstract DeviceListPresenter bindPresenter(DeviceListPresenterImpl presenter);
}
