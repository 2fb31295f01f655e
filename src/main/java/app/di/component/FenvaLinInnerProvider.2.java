package app.di.component;

import javax.inject.Provider;

public class FenvaLinInnerProvider implements Provider {
    public final DaggerAppComponent.OnlineServiceComponent parentComponent;

    public FenvaLinInnerProvider(DaggerAppComponent.OnlineServiceComponent parentComponent) {
        this.parentComponent = parentComponent;
    }

    /**
     * Each call builds a new OnlineServiceFragmentInjector inside parentComponent; nothing is
     * cached here.
     */
    @Override
    public Object get() {
        return parentComponent.new OnlineServiceFragmentInjector(null);
    }
}
