/*
 * Supplies the LoginActivity subcomponent factory. Each get() creates a fresh LoginBuilder inner
 * instance attached to the held root component.
 */
package app.di.component;

import javax.inject.Provider;

public class LoginSubcomponentProvider implements Provider<LoginActivitySubcomponent.Factory> {

    public final DaggerAppComponent component;

    public LoginSubcomponentProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public LoginActivitySubcomponent.Factory get() {
        return this.component.new LoginBuilder();
    }
}
