/*
 * Hands out AccountFragmentSubcomponentFactory instances bound to one
 * AccountActivitySubcomponentImpl. A new one is created on every get(), returned as plain Object.
 */
package app.di.component;

import javax.inject.Provider;

public class AccountSubcomponentBuilderProvider implements Provider<Object> {

    public final DaggerAppComponent.AccountActivitySubcomponentImpl builder;

    public AccountSubcomponentBuilderProvider(DaggerAppComponent.AccountActivitySubcomponentImpl builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return builder.new AccountFragmentSubcomponentFactory();
    }
}
