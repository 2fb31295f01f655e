/*
 * Constructed from a key string and a value string; declares no fields or methods.
 */
package app.net.params;

public class KeyValueHolder {

    public KeyValueHolder(String key, String value) {
    }

}
