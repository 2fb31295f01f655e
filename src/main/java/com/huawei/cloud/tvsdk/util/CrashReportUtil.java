/*
 * Groups three static crash-report hooks: setup with a context, app id and debug flag, reporting a
 * caught throwable, and setting a user id. Their bodies are empty, so each call returns at once
 * with no effect.
 */
package com.huawei.cloud.tvsdk.util;

import android.content.Context;

public class CrashReportUtil {

    public static void initCrashReport(Context context, String bugly_app_id, boolean debug) {
    }

    public static void postCatchedException(Throwable throwable) {
    }

    public static void setUserId(String cloudID) {
    }
}
