/*
 * Supplies the AboutActivity subcomponent factory on demand. Each get() creates a new
 * AboutActivitySubcomponentBuilder inner instance tied to the held root component.
 */
package app.di.component;

import javax.inject.Provider;

public class AboutSubcomponentBuilderProvider implements Provider<AboutActivitySubcomponent.Factory> {

    public final DaggerAppComponent component;

    public AboutSubcomponentBuilderProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public AboutActivitySubcomponent.Factory get() {
        return component.new AboutActivitySubcomponentBuilder();
    }
}
