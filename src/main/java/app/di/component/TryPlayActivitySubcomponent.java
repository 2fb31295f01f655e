/*
 * Dagger subcomponent that member-injects TryPlayActivity, with TryPlayModule supplying its
 * bindings.
 */
package app.di.component;

import j.h.a.g.tryplay.TryPlayModule;

import com.elvevan.telribex.ui.tryplay.TryPlayActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {TryPlayModule.class})
public interface TryPlayActivitySubcomponent extends AndroidInjector<TryPlayActivity> {
    // dagger.android builds one injector per TryPlayActivity instance through this factory.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TryPlayActivity> { }
}
