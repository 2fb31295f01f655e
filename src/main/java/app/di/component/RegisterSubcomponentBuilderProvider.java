package app.di.component;

import javax.inject.Provider;

public class RegisterSubcomponentBuilderProvider implements Provider<Object> {

    public final DaggerAppComponent component;

    public RegisterSubcomponentBuilderProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new RegisterActivitySubcomponentBuilder();
    }
}
