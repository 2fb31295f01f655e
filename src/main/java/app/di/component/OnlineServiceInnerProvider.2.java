package app.di.component;

import javax.inject.Provider;

public class OnlineServiceInnerProvider implements Provider {
    public final DaggerAppComponent.ActivityModule parentComponent;

    public OnlineServiceInnerProvider(DaggerAppComponent.ActivityModule parentComponent) {
        this.parentComponent = parentComponent;
    }

    /**
     * Each call builds a new PasswordLoginFragmentInjector inside parentComponent; nothing is
     * cached.
     */
    @Override
    public Object get() {
        return parentComponent.new PasswordLoginFragmentInjector(null);
    }
}
