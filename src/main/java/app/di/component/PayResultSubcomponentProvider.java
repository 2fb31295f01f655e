/*
 * Supplies PayResultFragmentInjectorFactory objects belonging to one AllPayResultSubcomponentImpl.
 * A new one is created per get() and returned as Object.
 */
package app.di.component;

import javax.inject.Provider;

public class PayResultSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent.AllPayResultSubcomponentImpl builder;

    public PayResultSubcomponentProvider(DaggerAppComponent.AllPayResultSubcomponentImpl builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return this.builder.new PayResultFragmentInjectorFactory();
    }
}
