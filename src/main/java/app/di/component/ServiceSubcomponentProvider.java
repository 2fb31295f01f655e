/*
 * Supplies ContactCustomerServiceFragmentSubcomponentBuilderImpl objects owned by one
 * ContactCustomerServiceSubcomponentImpl. Each get() creates a new one, returned as Object.
 */
package app.di.component;

import javax.inject.Provider;

public class ServiceSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent.ContactCustomerServiceSubcomponentImpl builder;

    public ServiceSubcomponentProvider(DaggerAppComponent.ContactCustomerServiceSubcomponentImpl builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return builder.new ContactCustomerServiceFragmentSubcomponentBuilderImpl();
    }
}
