package app.di.component;

import javax.inject.Provider;

public class PasswordLoginProvider implements Provider {
    public final DaggerAppComponent component;

    public PasswordLoginProvider(DaggerAppComponent component) {
        this.component = component;
    }

    /**
     * Each call builds a new PasswordLoginImpl tied to component; nothing is cached.
     */
    @Override
    public Object get() {
        return component.new PasswordLoginImpl(null);
    }
}
