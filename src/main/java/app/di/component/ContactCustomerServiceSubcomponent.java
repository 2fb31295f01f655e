/*
 * Dagger subcomponent that member-injects ContactCustomerServiceActivity, with
 * ContactBindingModule providing its bindings.
 */
package app.di.component;

import app.contact.inject.ContactBindingModule;

import com.elvevan.telribex.ui.customer.ContactCustomerServiceActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ContactBindingModule.class})
public interface ContactCustomerServiceSubcomponent extends AndroidInjector<ContactCustomerServiceActivity> {
    // dagger.android calls this factory with each ContactCustomerServiceActivity to create that
    // instance's injector.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContactCustomerServiceActivity> { }
}
