/*
 * Supplies the OnlineServiceSubcomponent factory. Each get() creates a fresh OnlineServiceBuilder
 * inner instance tied to the held parent component.
 */
package app.di.component;

import javax.inject.Provider;

public class OnlineServiceInnerProvider implements Provider<OnlineServiceSubcomponent.Factory> {

    public final DaggerAppComponent parentComponent;

    public OnlineServiceInnerProvider(DaggerAppComponent parentComponent) {
        this.parentComponent = parentComponent;
    }

    @Override
    public OnlineServiceSubcomponent.Factory get() {
        return parentComponent.new OnlineServiceBuilder();
    }
}
