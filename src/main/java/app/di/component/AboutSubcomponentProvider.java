/*
 * Supplies AboutFragmentSubcomponentBuilder objects owned by one AboutActivitySubcomponentImpl.
 * Each get() creates a fresh instance and returns it typed only as Object.
 */
package app.di.component;

import javax.inject.Provider;

public class AboutSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent.AboutActivitySubcomponentImpl builder;

    public AboutSubcomponentProvider(DaggerAppComponent.AboutActivitySubcomponentImpl builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return builder.new AboutFragmentSubcomponentBuilder();
    }
}
