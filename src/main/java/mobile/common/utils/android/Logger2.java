package mobile.common.utils.android;

import android.util.Log;

/**
 * Debug log lines under one tag.
 */
public class Logger2 {
    public static final String TAG = "Logger2";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
