package app.di.component;

import javax.inject.Provider;

public class TryPlaySubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent component;

    public TryPlaySubcomponentProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new TryPlaySubcomponentBuilder();
    }
}
