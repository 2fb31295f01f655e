/*
 * Supplies the DeviceAdminActivity subcomponent factory. Each get() creates a new
 * DeviceAdminBuilder inner instance tied to the held root component.
 */
package app.di.component;

import javax.inject.Provider;

public class DeviceAdminSubcomponentProvider implements Provider<DeviceAdminActivitySubcomponent.Factory> {

    public final DaggerAppComponent component;

    public DeviceAdminSubcomponentProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public DeviceAdminActivitySubcomponent.Factory get() {
        return this.component.new DeviceAdminBuilder();
    }
}
