package app.di.component;

import javax.inject.Provider;

public class BulletinSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent.ExchangeCodeSubcomponent component;

    public BulletinSubcomponentProvider(DaggerAppComponent.ExchangeCodeSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new BulletinBuilder();
    }
}
