/*
 * Supplies the PasswordLoginSubcomponent factory. Each get() creates a fresh PasswordLoginBuilder
 * inner instance bound to the held parent component.
 */
package app.di.component;

import javax.inject.Provider;

public class PasswordLoginInnerProvider implements Provider<PasswordLoginSubcomponent.Factory> {

    public final DaggerAppComponent parentComponent;

    public PasswordLoginInnerProvider(DaggerAppComponent parentComponent) {
        this.parentComponent = parentComponent;
    }

    @Override
    public PasswordLoginSubcomponent.Factory get() {
        return parentComponent.new PasswordLoginBuilder();
    }
}
