package app.di.component;

import javax.inject.Provider;

public class OnlineServiceInnerProvider implements Provider<Object> {

    public final DaggerAppComponent parentComponent;

    public OnlineServiceInnerProvider(DaggerAppComponent parentComponent) {
        this.parentComponent = parentComponent;
    }

    @Override
    public Object get() {
        return parentComponent.new OnlineServiceBuilder();
    }
}
