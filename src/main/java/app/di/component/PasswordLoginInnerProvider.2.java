package app.di.component;

import javax.inject.Provider;

public class PasswordLoginInnerProvider implements Provider {
    public final DaggerAppComponent.PayComponentImpl parentComponent;

    public PasswordLoginInnerProvider(DaggerAppComponent.PayComponentImpl parentComponent) {
        this.parentComponent = parentComponent;
    }

    /**
     * Each call builds a new PayResultFragmentInjector inside parentComponent; nothing is cached.
     */
    @Override
    public Object get() {
        return parentComponent.new PayResultFragmentInjector(null);
    }
}
