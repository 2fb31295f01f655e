/*
 * Supplies the SplashActivity subcomponent factory. Each get() creates a new
 * SplashActivitySubcomponentBuilder inner instance attached to the held root component.
 */
package app.di.component;

import javax.inject.Provider;

public class SplashSubcomponentBuilderProvider implements Provider<SplashActivitySubcomponent.Factory> {

    public final DaggerAppComponent component;

    public SplashSubcomponentBuilderProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public SplashActivitySubcomponent.Factory get() {
        return this.component.new SplashActivitySubcomponentBuilder();
    }
}
