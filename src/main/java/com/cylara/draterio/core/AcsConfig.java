/*
 * Reads and writes configuration through native calls keyed by a string and a thread id, and the
 * two getters read string keys with thread id 0. A separate native pair sets and gets cached
 * string values by key alone.
 */
package com.cylara.draterio.core;

public class AcsConfig {
    public static String getRootPath() {
        return AcsConfig.nativeReadString(0, "rootpath");
    }

    public static String getSdkVersion() {
        return AcsConfig.nativeReadString(0, "sdkVersion");
    }

    public static native String nativeCacheGet(String key);

    public static native void nativeCacheSet(String key, String value);

    public static native int nativeReadInt(int threadId, String key);

    public static native String nativeReadString(int threadId, String key);

    public static native void nativeWriteInt(int threadId, String key, int value);

    public static native void nativeWriteString(int threadId, String key, String value);
}
