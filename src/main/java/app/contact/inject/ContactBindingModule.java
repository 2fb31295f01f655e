/*
 * Dagger module that makes any request for ContactInjector resolve to ContactInjectorImpl.
 */
package app.contact.inject;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ContactBindingModule {
    @Binds
    public abstract ContactInjector bindInjector(
            ContactInjectorImpl keyInjector
    );

}
