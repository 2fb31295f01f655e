package app.di.component;

import javax.inject.Provider;

public class DeviceAdminSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent component;

    public DeviceAdminSubcomponentProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new DeviceAdminBuilder();
    }
}
