package app.upgrade.log;

import android.util.Log;

/**
 * Log of the upgrade flow (download, md5 check, install), under one tag.
 */
public class LogUtil {

    public static final String TAG = "AppUpgrade";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
