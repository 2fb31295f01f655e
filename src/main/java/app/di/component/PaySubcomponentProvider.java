/*
 * Each get() creates a new PayInjectorFactory inner instance of the held root component, returned
 * as Object.
 */
package app.di.component;

import javax.inject.Provider;

public class PaySubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent builder;

    public PaySubcomponentProvider(DaggerAppComponent builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return builder.new PayInjectorFactory();
    }
}
