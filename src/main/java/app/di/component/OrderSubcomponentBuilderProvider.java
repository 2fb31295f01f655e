package app.di.component;

import javax.inject.Provider;

public class OrderSubcomponentBuilderProvider implements Provider<Object> {

    public final DaggerAppComponent.AccountActivitySubcomponentImpl builder;

    public OrderSubcomponentBuilderProvider(DaggerAppComponent.AccountActivitySubcomponentImpl builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return builder.new Builder();
    }
}
