package app.di.component;

import javax.inject.Provider;

public class BulletinSubcomponentBuilderProvider implements Provider<Object> {

    public final DaggerAppComponent component;

    public BulletinSubcomponentBuilderProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new BulletinActivitySubcomponentBuilder();
    }
}
