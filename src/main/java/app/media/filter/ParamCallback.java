/*
 * Callback taking one value for a key or factory; it may throw JSONException.
 */
package app.media.filter;

import org.json.JSONException;

public interface ParamCallback<T> {
    void accept(T obj) throws JSONException;
}
