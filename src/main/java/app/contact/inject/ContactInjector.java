/*
 * Presenter typed on Object that adds no methods of its own.
 */
package app.contact.inject;

import app.mvp.base.Presenter;

public interface ContactInjector extends Presenter<Object> {
}
