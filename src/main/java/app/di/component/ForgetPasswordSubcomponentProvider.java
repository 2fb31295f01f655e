package app.di.component;

import javax.inject.Provider;

public class ForgetPasswordSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent builder;

    public ForgetPasswordSubcomponentProvider(DaggerAppComponent builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return builder.new ForgetActivitySubcomponentBuilder();
    }
}
