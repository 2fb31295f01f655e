/*
 * Dagger subcomponent that member-injects MainActivity, with TabModule supplying its bindings.
 */
package app.di.component;

import app.tabs.TabModule;

import com.elvevan.telribex.ui.main.MainActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {TabModule.class})
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    // dagger.android builds one injector per MainActivity instance through this factory.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> { }
}
