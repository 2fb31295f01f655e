/*
 * Supplies the AllPayResultSubcomponent factory. Each get() creates a new PayResultBuilder inner
 * instance tied to the held root component.
 */
package app.di.component;

import javax.inject.Provider;

public class PayResultSubcomponentBuilderProvider implements Provider<AllPayResultSubcomponent.Factory> {

    public final DaggerAppComponent component;

    public PayResultSubcomponentBuilderProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public AllPayResultSubcomponent.Factory get() {
        return this.component.new PayResultBuilder();
    }
}
