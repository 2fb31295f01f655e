package com.huawei.cloud.tvsdk.util.log;

import android.util.Log;

/**
 * The SDK's log: each call writes one line to the Android log under the given tag.
 */
public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Logs a JSON text at debug level, one log line per text line.
     */
    public static void printJson(String tag, String msg) {
        if (msg == null) {
            Log.d(tag, "null");
            return;
        }
        for (String line : msg.split("\n")) {
            Log.d(tag, line);
        }
    }
}
