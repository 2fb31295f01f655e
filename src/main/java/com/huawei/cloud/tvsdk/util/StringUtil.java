package com.huawei.cloud.tvsdk.util;

/**
 * String helpers of the SDK.
 */
public class StringUtil {

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * String.format with the default locale, e.g. a resource text holding %s or %d.
     */
    public static String formatStr(String format, Object... args) {
        return String.format(format, args);
    }
}
