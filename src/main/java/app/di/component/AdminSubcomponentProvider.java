package app.di.component;

import javax.inject.Provider;

/**
 * Creates a new Builder inner instance of the held AdminSubcomponentImpl on each get(), returned
 * as Object.
 */
public class AdminSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent.AdminSubcomponentImpl builder;

    public AdminSubcomponentProvider(DaggerAppComponent.AdminSubcomponentImpl builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return builder.new Builder();
    }
}
