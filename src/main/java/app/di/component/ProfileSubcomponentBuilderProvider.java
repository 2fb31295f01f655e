/*
 * Supplies the AccountActivity subcomponent factory. Each get() creates a fresh ProfileBuilder
 * inner instance attached to the held root component.
 */
package app.di.component;

import javax.inject.Provider;

public class ProfileSubcomponentBuilderProvider implements Provider<AccountActivitySubcomponent.Factory> {

    public final DaggerAppComponent component;

    public ProfileSubcomponentBuilderProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public AccountActivitySubcomponent.Factory get() {
        return this.component.new ProfileBuilder();
    }
}
