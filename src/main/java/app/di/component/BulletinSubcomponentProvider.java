/*
 * Supplies BulletinFragmentSubcomponentBuilder objects belonging to one BulletinSubcomponentImpl.
 * A new instance is created per get() and returned as Object.
 */
package app.di.component;

import javax.inject.Provider;

public class BulletinSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent.BulletinSubcomponentImpl component;

    public BulletinSubcomponentProvider(DaggerAppComponent.BulletinSubcomponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new BulletinFragmentSubcomponentBuilder();
    }
}
