package app.di.component;

import javax.inject.Provider;

public class PasswordLoginProvider implements Provider {
    public final DaggerAppComponent.PasswordLoginSubcomponentImpl component;

    public PasswordLoginProvider(DaggerAppComponent.PasswordLoginSubcomponentImpl component) {
        this.component = component;
    }

    /**
     * Each call builds a new fragment injector factory tied to component; nothing is cached.
     */
    @Override
    public Object get() {
        return component.new PasswordLoginFragmentInjectorFactory();
    }
}
