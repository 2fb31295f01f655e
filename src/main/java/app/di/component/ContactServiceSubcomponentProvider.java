/*
 * Each get() creates a new ContactCustomerServiceSubcomponentBuilderImpl inner instance of the
 * held root component and returns it as Object.
 */
package app.di.component;

import javax.inject.Provider;

public class ContactServiceSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent builder;

    public ContactServiceSubcomponentProvider(DaggerAppComponent builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return builder.new ContactCustomerServiceSubcomponentBuilderImpl();
    }
}
