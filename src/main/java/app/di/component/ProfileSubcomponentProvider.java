/*
 * Each get() creates a new MyFragmentBuilder inner instance of the held MainActivityComponent and
 * returns it as Object.
 */
package app.di.component;

import javax.inject.Provider;

public class ProfileSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent.MainActivityComponent builder;

    public ProfileSubcomponentProvider(DaggerAppComponent.MainActivityComponent builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return builder.new MyFragmentBuilder();
    }
}
