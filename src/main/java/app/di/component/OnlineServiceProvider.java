package app.di.component;

import javax.inject.Provider;

public class OnlineServiceProvider implements Provider {
    public final DaggerAppComponent component;

    public OnlineServiceProvider(DaggerAppComponent component) {
        this.component = component;
    }

    /**
     * Each call builds a new OnlineServiceImpl tied to component; nothing is cached.
     */
    @Override
    public Object get() {
        return component.new OnlineServiceImpl(null);
    }
}
