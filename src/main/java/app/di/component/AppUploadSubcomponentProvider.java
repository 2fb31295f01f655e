/*
 * Creates a new AppUploadBuilder inner instance of the held AppUploadSubcomponent on each get().
 * The result is returned as Object.
 */
package app.di.component;

import javax.inject.Provider;

public class AppUploadSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent.AppUploadSubcomponent component;

    public AppUploadSubcomponentProvider(DaggerAppComponent.AppUploadSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new AppUploadBuilder();
    }
}
