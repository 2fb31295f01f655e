/*
 * Each get() creates a new FenvaLinSubcomponentFactory inner instance of the held parent component
 * and returns it as Object.
 */
package app.di.component;

import javax.inject.Provider;

public class FenvaLinInnerProvider implements Provider<Object> {

    public final DaggerAppComponent parentComponent;

    public FenvaLinInnerProvider(DaggerAppComponent parentComponent) {
        this.parentComponent = parentComponent;
    }

    @Override
    public Object get() {
        return parentComponent.new FenvaLinSubcomponentFactory();
    }
}
