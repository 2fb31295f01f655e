/*
 * Dagger subcomponent that member-injects BulletinActivity, with BulletinModule supplying its
 * bindings.
 */
package app.di.component;

import app.bulletin.di.BulletinModule;

import com.elvevan.telribex.ui.my.bulletin.BulletinActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {BulletinModule.class})
public interface BulletinActivitySubcomponent extends AndroidInjector<BulletinActivity> {
    // Each BulletinActivity instance gets its own injector built by this factory.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BulletinActivity> { }
}
