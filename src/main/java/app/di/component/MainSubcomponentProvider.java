/*
 * Supplies the MainActivity subcomponent factory. Each get() creates a new
 * MainActivitySubcomponentBuilder inner instance of the held root component.
 */
package app.di.component;

import javax.inject.Provider;

public class MainSubcomponentProvider implements Provider<MainActivitySubcomponent.Factory> {

    public final DaggerAppComponent component;

    public MainSubcomponentProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public MainActivitySubcomponent.Factory get() {
        return this.component.new MainActivitySubcomponentBuilder();
    }
}
