/*
 * Supplies the RegisterActivity subcomponent factory. Each get() creates a new
 * RegisterActivitySubcomponentBuilder inner instance tied to the held root component.
 */
package app.di.component;

import javax.inject.Provider;

public class RegisterSubcomponentBuilderProvider implements Provider<RegisterActivitySubcomponent.Factory> {

    public final DaggerAppComponent component;

    public RegisterSubcomponentBuilderProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public RegisterActivitySubcomponent.Factory get() {
        return this.component.new RegisterActivitySubcomponentBuilder();
    }
}
