package app.di.component;

import javax.inject.Provider;

public class LoginMessageInnerProvider implements Provider {
    public final DaggerAppComponent.MemberCenterSubcomponentImpl parentComponent;

    public LoginMessageInnerProvider(DaggerAppComponent.MemberCenterSubcomponentImpl parentComponent) {
        this.parentComponent = parentComponent;
    }

    /**
     * Each call builds a new MemberCenterFragmentInjector inside parentComponent; nothing is
     * cached here.
     */
    @Override
    public Object get() {
        return parentComponent.new MemberCenterFragmentInjector(null);
    }
}
