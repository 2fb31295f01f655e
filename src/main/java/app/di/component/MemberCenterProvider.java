package app.di.component;

import javax.inject.Provider;

public class MemberCenterProvider implements Provider {
    public final DaggerAppComponent.MemberCenterSubcomponentImpl component;

    public MemberCenterProvider(DaggerAppComponent.MemberCenterSubcomponentImpl component) {
        this.component = component;
    }

    /**
     * Each call builds a new fragment injector factory tied to component; nothing is cached.
     */
    @Override
    public Object get() {
        return component.new MemberCenterFragmentSubcomponentFactory();
    }
}
