package app.di.component;

import javax.inject.Provider;

public class MemberCenterInnerProvider implements Provider {
    public final DaggerAppComponent.FenvaLinSubcomponentImpl parentComponent;

    public MemberCenterInnerProvider(DaggerAppComponent.FenvaLinSubcomponentImpl parentComponent) {
        this.parentComponent = parentComponent;
    }

    /**
     * Each call builds a new FenvaLinFragmentInjector inside parentComponent; nothing is cached
     * here.
     */
    @Override
    public Object get() {
        return parentComponent.new FenvaLinFragmentInjector(null);
    }
}
