package app.di.component;

import javax.inject.Provider;

public class ExchangeSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent.ExchangeSubcomponentImpl builder;

    public ExchangeSubcomponentProvider(DaggerAppComponent.ExchangeSubcomponentImpl builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return builder.new Builder();
    }
}
