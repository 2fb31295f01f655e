package app.di.component;

import javax.inject.Provider;

public class ServiceSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent.OnlineServiceSubcomponentImpl builder;

    public ServiceSubcomponentProvider(DaggerAppComponent.OnlineServiceSubcomponentImpl builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return builder.new Builder();
    }
}
