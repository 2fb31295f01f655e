package app.di.component;

import javax.inject.Provider;

public class LoginMessageInnerProvider implements Provider<Object> {

    public final DaggerAppComponent parentComponent;

    public LoginMessageInnerProvider(DaggerAppComponent parentComponent) {
        this.parentComponent = parentComponent;
    }

    @Override
    public Object get() {
        return parentComponent.new LoginMessageBuilder();
    }
}
