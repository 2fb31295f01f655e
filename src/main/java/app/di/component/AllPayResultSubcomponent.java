/*
 * Dagger subcomponent that member-injects AllPayResultActivity, with bindings drawn from
 * PayResultModule.
 */
package app.di.component;

import app.payresult.di.PayResultModule;

import com.elvevan.telribex.ui.pay.result.AllPayResultActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {PayResultModule.class})
public interface AllPayResultSubcomponent extends AndroidInjector<AllPayResultActivity> {
    // Built once per activity instance through dagger.android's injector factory contract.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AllPayResultActivity> { }

}
