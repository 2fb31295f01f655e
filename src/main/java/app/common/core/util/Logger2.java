package app.common.core.util;

import android.util.Log;

/**
 * The app's plain log lines, under one tag.
 */
public final class Logger2 {

    public static final String TAG = "TelriBex";

    private Logger2() {
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
