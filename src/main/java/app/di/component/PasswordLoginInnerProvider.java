package app.di.component;

import javax.inject.Provider;

public class PasswordLoginInnerProvider implements Provider<Object> {

    public final DaggerAppComponent parentComponent;

    public PasswordLoginInnerProvider(DaggerAppComponent parentComponent) {
        this.parentComponent = parentComponent;
    }

    @Override
    public Object get() {
        return parentComponent.new PasswordLoginBuilder();
    }
}
