/*
 * Supplies the ForgetActivity subcomponent factory. Each get() creates a fresh
 * ForgetActivitySubcomponentBuilder inner instance of the held root component.
 */
package app.di.component;

import javax.inject.Provider;

public class ForgetPasswordSubcomponentProvider implements Provider<ForgetActivitySubcomponent.Factory> {

    public final DaggerAppComponent builder;

    public ForgetPasswordSubcomponentProvider(DaggerAppComponent builder) {
        this.builder = builder;
    }

    @Override
    public ForgetActivitySubcomponent.Factory get() {
        return builder.new ForgetActivitySubcomponentBuilder();
    }
}
