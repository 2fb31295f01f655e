package app.di.component;

import javax.inject.Provider;

public class ContactServiceSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent.ContactCustomerServiceSubcomponentImpl builder;

    public ContactServiceSubcomponentProvider(DaggerAppComponent.ContactCustomerServiceSubcomponentImpl builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return builder.new Builder();
    }
}
