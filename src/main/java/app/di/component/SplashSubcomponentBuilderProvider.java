package app.di.component;

import javax.inject.Provider;

public class SplashSubcomponentBuilderProvider implements Provider<Object> {

    public final DaggerAppComponent component;

    public SplashSubcomponentBuilderProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new SplashActivitySubcomponentBuilder();
    }
}
