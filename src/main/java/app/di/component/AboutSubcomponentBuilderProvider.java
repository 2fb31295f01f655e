package app.di.component;

import javax.inject.Provider;

public class AboutSubcomponentBuilderProvider implements Provider<Object> {

    public final DaggerAppComponent component;

    public AboutSubcomponentBuilderProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new AboutActivitySubcomponentBuilder();
    }
}
