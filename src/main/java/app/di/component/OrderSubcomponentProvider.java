/*
 * Each get() creates a new Builder inner instance of the held BulletinSubcomponent, returned typed
 * only as Object.
 */
package app.di.component;

import javax.inject.Provider;

public class OrderSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent.BulletinSubcomponent builder;

    public OrderSubcomponentProvider(DaggerAppComponent.BulletinSubcomponent builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return builder.new Builder();
    }
}
