package app.di.component;

import javax.inject.Provider;

public class ExchangeCodeSubcomponentBuilderProvider implements Provider<Object> {

    public final DaggerAppComponent component;

    public ExchangeCodeSubcomponentBuilderProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new ExchangeCodeBuilder();
    }
}
