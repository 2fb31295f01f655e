package app.di.component;

import javax.inject.Provider;

public class PayResultSubcomponentBuilderProvider implements Provider<Object> {

    public final DaggerAppComponent component;

    public PayResultSubcomponentBuilderProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new PayResultBuilder();
    }
}
