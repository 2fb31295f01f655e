/*
 * Fixed constants for shared preferences and HTTP requests. Each of the three timeouts is the long
 * value 30000, from 30 * 1000L.
 */
package com.huawei.cloud.tvsdk.base;

public class SdkConfig {

    /**
     * SharePreferences
     */
    public static final String KEY_SHARE_PREFERENCES_DEFAULT = "cloud_tvsdk_share_preferences_default";


    /**
     * 网络请求相关常量
     */
    public static final String VERSION_CODE_FOR_HEADER = "1.0.0";
    public static final long HTTP_READ_TIMEOUT = 30 * 1000L;
    public static final long HTTP_WRITE_TIMEOUT = 30 * 1000L;
    public static final long HTTP_CONNECTION_TIMEOUT = 30 * 1000L;

}
