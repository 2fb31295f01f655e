/*
 * Supplies DeviceAdminFragmentSubcomponentFactory objects bound to one
 * DeviceAdminActivitySubcomponentImpl. Each get() creates a fresh one, typed only as Object.
 */
package app.di.component;

import javax.inject.Provider;

public class DeviceAdminSubcomponentBuilderProvider implements Provider<Object> {

    public final DaggerAppComponent.DeviceAdminActivitySubcomponentImpl builder;

    public DeviceAdminSubcomponentBuilderProvider(DaggerAppComponent.DeviceAdminActivitySubcomponentImpl builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return builder.new DeviceAdminFragmentSubcomponentFactory();
    }
}
