/*
 * Supplies the LoginMessageSubcomponent factory. Each get() creates a new LoginMessageBuilder
 * inner instance tied to the held parent component.
 */
package app.di.component;

import javax.inject.Provider;

public class LoginMessageInnerProvider implements Provider<LoginMessageSubcomponent.Factory> {

    public final DaggerAppComponent parentComponent;

    public LoginMessageInnerProvider(DaggerAppComponent parentComponent) {
        this.parentComponent = parentComponent;
    }

    @Override
    public LoginMessageSubcomponent.Factory get() {
        return parentComponent.new LoginMessageBuilder();
    }
}
