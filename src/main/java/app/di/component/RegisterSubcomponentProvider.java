package app.di.component;

import javax.inject.Provider;

public class RegisterSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent component;

    public RegisterSubcomponentProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new RegisterBuilder();
    }
}
