package app.di.component;

import javax.inject.Provider;

public class LoginMessageProvider implements Provider {
    public final DaggerAppComponent component;

    public LoginMessageProvider(DaggerAppComponent component) {
        this.component = component;
    }

    /**
     * Each call builds a new LoginMessageImpl tied to component; nothing is cached.
     */
    @Override
    public Object get() {
        return component.new LoginMessageImpl(null);
    }
}
