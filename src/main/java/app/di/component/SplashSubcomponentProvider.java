package app.di.component;

import javax.inject.Provider;

public class SplashSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent.TryPlayActivitySubcomponentImpl builder;

    public SplashSubcomponentProvider(DaggerAppComponent.TryPlayActivitySubcomponentImpl builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return builder.new Builder();
    }
}
