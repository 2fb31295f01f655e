/*
 * Dagger subcomponent that member-injects AboutActivity, with AboutModule supplying the bindings
 * it needs.
 */
package app.di.component;

import app.ui.about.mvp.AboutModule;

import com.elvevan.telribex.ui.my.about.AboutActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {AboutModule.class})
public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {
    // dagger.android passes each AboutActivity instance to this factory to build that activity's
    // injector.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutActivity> { }
}
