package app.di.component;

import javax.inject.Provider;

public class LoginMessageProvider implements Provider {
    public final DaggerAppComponent.LoginMessageActivitySubcomponentImpl component;

    public LoginMessageProvider(DaggerAppComponent.LoginMessageActivitySubcomponentImpl component) {
        this.component = component;
    }

    /**
     * Each call builds a new fragment injector factory tied to component; nothing is cached.
     */
    @Override
    public Object get() {
        return component.new LoginMessageFragmentSubcomponentBuilder();
    }
}
