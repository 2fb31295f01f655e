/*
 * Holds the application Context and its uid in static fields; initialize fills both, and
 * checkSystemUid compares the stored uid with the platform system uid.
 */
package com.cylara.utils;

import android.content.Context;
import android.os.Process;

public final class AppContext {

    // application context
    public static Context appContext = null;

    // application uid
    public static int uid = 0;

    public static boolean checkSystemUid() {
        return uid == Process.SYSTEM_UID;
    }

    public static Context get() {
        return appContext;
    }

    // initialize
    public static synchronized void initialize(Context context) {
        try {
            appContext = context;
            // If the lookup throws, appContext stays set while uid keeps its earlier value, which
            // is 0 before any successful lookup.
            uid = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), 0).uid;
        } catch (Exception e) {
        }
    }

}
