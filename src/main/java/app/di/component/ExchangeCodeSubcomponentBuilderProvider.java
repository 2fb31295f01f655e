/*
 * Supplies the ExchangeCodeActivity subcomponent factory. Each get() creates a new
 * ExchangeCodeBuilder inner instance attached to the held root component.
 */
package app.di.component;

import javax.inject.Provider;

public class ExchangeCodeSubcomponentBuilderProvider implements Provider<ExchangeCodeActivitySubcomponent.Factory> {

    public final DaggerAppComponent component;

    public ExchangeCodeSubcomponentBuilderProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public ExchangeCodeActivitySubcomponent.Factory get() {
        return this.component.new ExchangeCodeBuilder();
    }
}
