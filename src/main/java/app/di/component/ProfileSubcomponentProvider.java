package app.di.component;

import javax.inject.Provider;

public class ProfileSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent.SplashActivitySubcomponentImpl builder;

    public ProfileSubcomponentProvider(DaggerAppComponent.SplashActivitySubcomponentImpl builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return builder.new Builder();
    }
}
