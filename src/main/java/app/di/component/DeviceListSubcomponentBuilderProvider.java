package app.di.component;

import javax.inject.Provider;

public class DeviceListSubcomponentBuilderProvider implements Provider<Object> {

    public final DaggerAppComponent.DeviceListSubcomponentImpl builder;

    public DeviceListSubcomponentBuilderProvider(DaggerAppComponent.DeviceListSubcomponentImpl builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return builder.new Builder();
    }
}
