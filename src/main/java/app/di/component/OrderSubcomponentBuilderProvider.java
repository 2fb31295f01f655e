/*
 * Supplies PayFragmentInjectorFactory objects owned by one PayComponentImpl. Each get() creates a
 * new instance and returns it as Object.
 */
package app.di.component;

import javax.inject.Provider;

public class OrderSubcomponentBuilderProvider implements Provider<Object> {

    public final DaggerAppComponent.PayComponentImpl builder;

    public OrderSubcomponentBuilderProvider(DaggerAppComponent.PayComponentImpl builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return builder.new PayFragmentInjectorFactory();
    }
}
