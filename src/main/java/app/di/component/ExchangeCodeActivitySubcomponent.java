/*
 * Dagger subcomponent that member-injects ExchangeCodeActivity, taking its bindings from
 * ExchangeCodeModule.
 */
package app.di.component;

import app.exchange.mvp.ExchangeCodeModule;

import com.elvevan.telribex.ui.exchangcode.ExchangeCodeActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ExchangeCodeModule.class})
public interface ExchangeCodeActivitySubcomponent extends AndroidInjector<ExchangeCodeActivity> {
    // dagger.android builds one injector per ExchangeCodeActivity instance by calling this
    // factory.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExchangeCodeActivity> { }
}
