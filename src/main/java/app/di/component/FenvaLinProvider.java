package app.di.component;

import javax.inject.Provider;

public class FenvaLinProvider implements Provider {
    public final DaggerAppComponent component;

    public FenvaLinProvider(DaggerAppComponent component) {
        this.component = component;
    }

    /**
     * Each call builds a new FenvaLinImpl tied to component; nothing is cached.
     */
    @Override
    public Object get() {
        return component.new FenvaLinImpl(null);
    }
}
