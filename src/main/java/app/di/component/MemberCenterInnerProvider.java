package app.di.component;

import javax.inject.Provider;

public class MemberCenterInnerProvider implements Provider<Object> {

    public final DaggerAppComponent parentComponent;

    public MemberCenterInnerProvider(DaggerAppComponent parentComponent) {
        this.parentComponent = parentComponent;
    }

    @Override
    public Object get() {
        return parentComponent.new MemberCenterBuilder();
    }
}
