/*
 * Supplies RegisterFragmentSubcomponentFactory objects bound to one
 * RegisterActivitySubcomponentImpl. Every get() creates a fresh instance and returns it typed as
 * Object.
 */
package app.di.component;

import javax.inject.Provider;

public class RegisterSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent.RegisterActivitySubcomponentImpl component;

    public RegisterSubcomponentProvider(DaggerAppComponent.RegisterActivitySubcomponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new RegisterFragmentSubcomponentFactory();
    }
}
