package app.contact.inject;

import com.elvevan.telribex.ui.customer.ContactCustomerServiceFragment;

import dagger.Subcomponent;

/**
 * Dagger subcomponent typed on ContactCustomerServiceFragment, created through the nested factory.
 */
@Subcomponent
public interface ContactSubcomponent extends k.a.c<ContactCustomerServiceFragment> {
    @Subcomponent.Factory
    interface ContactSubcomponentFactory extends k.a.c.a<ContactCustomerServiceFragment> {
    }
}
