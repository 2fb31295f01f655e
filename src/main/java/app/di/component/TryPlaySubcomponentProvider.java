/*
 * Supplies the TryPlayActivity subcomponent factory. Each get() creates a fresh
 * TryPlaySubcomponentBuilder inner instance tied to the held root component.
 */
package app.di.component;

import javax.inject.Provider;

public class TryPlaySubcomponentProvider implements Provider<TryPlayActivitySubcomponent.Factory> {

    public final DaggerAppComponent component;

    public TryPlaySubcomponentProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public TryPlayActivitySubcomponent.Factory get() {
        return this.component.new TryPlaySubcomponentBuilder();
    }
}
