package app.di.component;

import javax.inject.Provider;

public class DeviceDetailSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent.DeviceDetailSubcomponentImpl component;

    public DeviceDetailSubcomponentProvider(DaggerAppComponent.DeviceDetailSubcomponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new DeviceDetailBuilder();
    }
}
