package app.contact.inject;

import javax.inject.Inject;

public class ContactInjectorImpl implements ContactInjector {
    @Inject
    public ContactInjectorImpl() {
    }
}
