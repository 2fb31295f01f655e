/*
 * Supplies SplashFragmentSubcomponentFactory objects belonging to one
 * SplashActivitySubcomponentImpl. Each get() creates a fresh instance and returns it as Object.
 */
package app.di.component;

import javax.inject.Provider;

public class SplashSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent.SplashActivitySubcomponentImpl builder;

    public SplashSubcomponentProvider(DaggerAppComponent.SplashActivitySubcomponentImpl builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return builder.new SplashFragmentSubcomponentFactory();
    }
}
