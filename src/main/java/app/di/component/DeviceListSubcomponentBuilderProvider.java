/*
 * Each get() creates a new DeviceListInjectorFactory inner instance of the held root component,
 * returned as Object.
 */
package app.di.component;

import javax.inject.Provider;

public class DeviceListSubcomponentBuilderProvider implements Provider<Object> {

    public final DaggerAppComponent builder;

    public DeviceListSubcomponentBuilderProvider(DaggerAppComponent builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return builder.new DeviceListInjectorFactory();
    }
}
