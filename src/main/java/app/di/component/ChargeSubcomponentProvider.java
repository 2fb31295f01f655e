package app.di.component;

import javax.inject.Provider;

public class ChargeSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent.AccountActivitySubcomponentImpl builder;

    public ChargeSubcomponentProvider(DaggerAppComponent.AccountActivitySubcomponentImpl builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return builder.new ChargeBuilder();
    }
}
