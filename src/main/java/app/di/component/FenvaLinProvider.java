package app.di.component;

import javax.inject.Provider;

public class FenvaLinProvider implements Provider {
    public final DaggerAppComponent.FenvaLinSubcomponentImpl component;

    public FenvaLinProvider(DaggerAppComponent.FenvaLinSubcomponentImpl component) {
        this.component = component;
    }

    /**
     * Each call builds a new fragment injector factory tied to component; nothing is cached.
     */
    @Override
    public Object get() {
        return component.new FenvaLinFragmentSubcomponentFactoryImpl();
    }
}
