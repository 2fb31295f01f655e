package app.di.component;

import javax.inject.Provider;

public class OnlineServiceProvider implements Provider {
    public final DaggerAppComponent.OnlineServiceComponent component;

    public OnlineServiceProvider(DaggerAppComponent.OnlineServiceComponent component) {
        this.component = component;
    }

    /**
     * Each call builds a new fragment injector factory tied to component; nothing is cached.
     */
    @Override
    public Object get() {
        return component.new OnlineServiceFragmentInjectorFactory();
    }
}
