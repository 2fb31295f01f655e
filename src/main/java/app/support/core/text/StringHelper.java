package app.support.core.text;

import android.util.Log;

/**
 * Joins a label and a value into one log line under the given tag.
 */
public class StringHelper {

    public static void logJoined(String label, String value, String tag) {
        Log.d(tag, label + value);
    }
}
