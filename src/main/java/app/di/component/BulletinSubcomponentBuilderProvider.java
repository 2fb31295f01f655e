/*
 * Supplies the BulletinActivity subcomponent factory. Every get() creates a fresh
 * BulletinActivitySubcomponentBuilder inner instance attached to the held root component.
 */
package app.di.component;

import javax.inject.Provider;

public class BulletinSubcomponentBuilderProvider implements Provider<BulletinActivitySubcomponent.Factory> {

    public final DaggerAppComponent component;

    public BulletinSubcomponentBuilderProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public BulletinActivitySubcomponent.Factory get() {
        return component.new BulletinActivitySubcomponentBuilder();
    }
}
