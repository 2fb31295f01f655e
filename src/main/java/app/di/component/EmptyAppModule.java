/*
 * Contributes no bindings. It is listed among the root component's modules next to AppModule.
 */
package app.di.component;

import dagger.Module;

@Module
public abstract class EmptyAppModule {
}
