/*
 * Each get() creates a new ChargePayActivitySubcomponentFactory inner instance of the held root
 * component, returned as Object.
 */
package app.di.component;

import javax.inject.Provider;

public class ChargeSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent builder;

    public ChargeSubcomponentProvider(DaggerAppComponent builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return builder.new ChargePayActivitySubcomponentFactory();
    }
}
