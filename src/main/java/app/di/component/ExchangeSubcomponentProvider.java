/*
 * Supplies ExchangeCodeFragmentSubcomponentProvider objects belonging to one
 * ExchangeCodeActivitySubcomponentImpl. Every get() creates a new one and returns it as Object.
 */
package app.di.component;

import javax.inject.Provider;

public class ExchangeSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent.ExchangeCodeActivitySubcomponentImpl builder;

    public ExchangeSubcomponentProvider(DaggerAppComponent.ExchangeCodeActivitySubcomponentImpl builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return builder.new ExchangeCodeFragmentSubcomponentProvider();
    }
}
