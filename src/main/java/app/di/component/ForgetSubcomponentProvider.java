package app.di.component;

import javax.inject.Provider;

public class ForgetSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent.LoginMessageSubcomponentImpl component;

    public ForgetSubcomponentProvider(DaggerAppComponent.LoginMessageSubcomponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new ForgetBuilder();
    }
}
