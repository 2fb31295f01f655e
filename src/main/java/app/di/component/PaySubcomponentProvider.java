package app.di.component;

import javax.inject.Provider;

public class PaySubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent.MainActivityComponent builder;

    public PaySubcomponentProvider(DaggerAppComponent.MainActivityComponent builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return builder.new Builder();
    }
}
