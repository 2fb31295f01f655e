/*
 * Supplies ForgetFragmentInjectorFactory objects owned by one ForgetSubcomponentImpl. A new
 * instance is created on each get() and returned as Object.
 */
package app.di.component;

import javax.inject.Provider;

public class ForgetSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent.ForgetSubcomponentImpl component;

    public ForgetSubcomponentProvider(DaggerAppComponent.ForgetSubcomponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new ForgetFragmentInjectorFactory();
    }
}
