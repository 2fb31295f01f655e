package app.di.component;

import javax.inject.Provider;

public class LoginSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent component;

    public LoginSubcomponentProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new LoginBuilder();
    }
}
