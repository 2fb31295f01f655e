package app.di.component;

import javax.inject.Provider;

public class PayResultSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent.RegisterActivitySubcomponentImpl builder;

    public PayResultSubcomponentProvider(DaggerAppComponent.RegisterActivitySubcomponentImpl builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return this.builder.new Builder();
    }
}
