/*
 * Presenter lifecycle contract: attachView binds a view, and detachView releases it.
 */
package app.mvp.base;

public interface Presenter<T> {
     void attachView(T view);
     void detachView();
}
