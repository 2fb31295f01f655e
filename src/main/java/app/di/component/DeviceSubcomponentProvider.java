/*
 * Each get() creates a fresh DeviceAdminActivitySubcomponentBuilder inner instance of the held
 * root component, returned as Object.
 */
package app.di.component;

import javax.inject.Provider;

public class DeviceSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent component;

    public DeviceSubcomponentProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new DeviceAdminActivitySubcomponentBuilder();
    }
}
