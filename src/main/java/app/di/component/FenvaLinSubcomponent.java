/*
 * Declares the Dagger subcomponent that injects FenvaLinActivity. Its nested factory is what
 * Dagger Android calls to build an injector from the activity instance passed to create.
 */
package app.di.component;

import com.elvevan.telribex.ui.fenvalin.FenvaLinActivity;

import app.fenvalin.FenvaLinModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects FenvaLinActivity with the bindings from FenvaLinModule.
 */
@Subcomponent(modules = {FenvaLinModule.class})
public interface FenvaLinSubcomponent extends AndroidInjector<FenvaLinActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FenvaLinActivity> {
    }
}
