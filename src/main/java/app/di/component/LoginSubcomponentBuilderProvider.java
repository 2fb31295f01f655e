package app.di.component;

import javax.inject.Provider;

public class LoginSubcomponentBuilderProvider implements Provider<Object> {

    public final DaggerAppComponent.LoginActivitySubcomponentBuilder builder;

    public LoginSubcomponentBuilderProvider(DaggerAppComponent.LoginActivitySubcomponentBuilder builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return builder.new Builder();
    }
}
