/*
 * Each get() creates a new DeviceDetailInjectorFactory inner instance of the held root component,
 * returned as Object.
 */
package app.di.component;

import javax.inject.Provider;

public class DeviceDetailSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent component;

    public DeviceDetailSubcomponentProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new DeviceDetailInjectorFactory();
    }
}
