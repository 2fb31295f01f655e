/*
 * Dagger subcomponent that member-injects PayActivity, using bindings from PayModule.
 */
package app.di.component;

import commerce.pay.PayModule;

import com.elvevan.telribex.ui.pay.PayActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {PayModule.class})
public interface PayActivitySubcomponent extends AndroidInjector<PayActivity> {
    // Each PayActivity instance gets a separate injector built by this factory.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PayActivity> { }
}
