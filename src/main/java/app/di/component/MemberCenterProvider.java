package app.di.component;

import javax.inject.Provider;

public class MemberCenterProvider implements Provider {
    public final DaggerAppComponent component;

    public MemberCenterProvider(DaggerAppComponent component) {
        this.component = component;
    }

    /**
     * Each call builds a new MemberCenterImpl tied to component; nothing is cached.
     */
    @Override
    public Object get() {
        return component.new MemberCenterImpl(null);
    }
}
