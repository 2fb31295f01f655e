/*
 * Dagger subcomponent that injects ContactCustomerServiceFragment; its nested factory lets
 * dagger.android create an injector for each fragment instance.
 */
package app.contact.inject;

import dagger.android.AndroidInjector;
import com.elvevan.telribex.ui.customer.ContactCustomerServiceFragment;

import dagger.Subcomponent;

@Subcomponent
public interface ContactSubcomponent extends AndroidInjector<ContactCustomerServiceFragment> {
    @Subcomponent.Factory
    interface ContactSubcomponentFactory extends AndroidInjector.Factory<ContactCustomerServiceFragment> {
    }
}
