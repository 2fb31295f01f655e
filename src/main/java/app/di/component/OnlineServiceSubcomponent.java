/*
 * Declares a Dagger subcomponent that injects OnlineServiceActivity with OnlineServiceModule
 * bindings. Its nested factory turns a given activity instance into an injector for it.
 */
package app.di.component;

import com.elvevan.telribex.ui.online.OnlineServiceActivity;

import app.online.di.OnlineServiceModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {OnlineServiceModule.class})
public interface OnlineServiceSubcomponent extends AndroidInjector<OnlineServiceActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnlineServiceActivity> {
    }
}
