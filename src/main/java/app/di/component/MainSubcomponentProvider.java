package app.di.component;

import javax.inject.Provider;

public class MainSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent component;

    public MainSubcomponentProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new MainActivitySubcomponentBuilder();
    }
}
