package app.di.component;

import javax.inject.Provider;

public class ProfileSubcomponentBuilderProvider implements Provider<Object> {

    public final DaggerAppComponent component;

    public ProfileSubcomponentBuilderProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new ProfileBuilder();
    }
}
