/*
 * Supplies LoginFragmentSubcomponentFactory objects bound to one LoginSubcomponentImpl. Every
 * get() creates a new one, typed only as Object.
 */
package app.di.component;

import javax.inject.Provider;

public class LoginSubcomponentBuilderProvider implements Provider<Object> {

    public final DaggerAppComponent.LoginSubcomponentImpl builder;

    public LoginSubcomponentBuilderProvider(DaggerAppComponent.LoginSubcomponentImpl builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return builder.new LoginFragmentSubcomponentFactory();
    }
}
