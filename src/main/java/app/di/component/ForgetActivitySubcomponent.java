/*
 * Dagger subcomponent that member-injects ForgetActivity, with ForgetModule supplying the bindings
 * it uses.
 */
package app.di.component;

import app.cloud.client.ui.forget.ForgetModule;

import com.elvevan.telribex.ui.forget.ForgetActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ForgetModule.class})
public interface ForgetActivitySubcomponent extends AndroidInjector<ForgetActivity> {
    // One injector per ForgetActivity instance comes from this dagger.android factory.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ForgetActivity> { }
}
