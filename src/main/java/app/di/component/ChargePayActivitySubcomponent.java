/*
 * Dagger subcomponent that member-injects ChargePayActivity, taking its bindings from
 * ChargePayModule.
 */
package app.di.component;

import app.ui.charge.mvp.ChargePayModule;

import com.elvevan.telribex.ui.charge.ChargePayActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ChargePayModule.class})
public interface ChargePayActivitySubcomponent extends AndroidInjector<ChargePayActivity> {
    // dagger.android builds one injector per ChargePayActivity instance through this factory.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChargePayActivity> { }
}
