/*
 * Presenter with an injectable no-argument constructor; attaching and detaching a view does
 * nothing.
 */
package app.contact.inject;

import javax.inject.Inject;

public class ContactInjectorImpl implements ContactInjector {
    @Inject
    public ContactInjectorImpl() {
    }

    @Override
    public void attachView(Object view) {

    }

    @Override
    public void detachView() {

    }
}
