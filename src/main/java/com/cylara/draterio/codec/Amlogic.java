/*
 * Starts and stops a native audio and video layer at most once per cycle. A lock on the class
 * object keeps concurrent callers from running the native calls twice. init runs nativeInit and
 * then nativeAudioVideoInit, and release runs nativeStop and then nativeUninit. Every return code
 * is only logged, never checked.
 */
package com.cylara.draterio.codec;

import com.cylara.draterio.core.StreamSample;
import com.cylara.utils.Log;

public class Amlogic {
    public static boolean initialized = false;

    public static void init() {
        synchronized (Amlogic.class) {
            if (!initialized) {
                // Set before the native calls, so the flag stays true even when they return an
                // error code.
                initialized = true;
                int ret;

                ret = nativeInit();
                Log.info("Amlogic", "nativeInit()=" + ret);
                ret = nativeAudioVideoInit();
                Log.info("Amlogic", "nativeAudioVideoInit()=" + ret);
            }
        }
    }

    public static void release() {
        synchronized (Amlogic.class) {
            if (initialized) {
                initialized = false;
                int ret;

                ret = nativeStop();
                Log.info("Amlogic", "nativeStop()=" + ret);

                ret = nativeUninit();
                Log.info("Amlogic", "nativeUninit()=" + ret);
            }
        }
    }

    public static native int nativeInject(StreamSample frame);

    public static native int nativeInit();

    public static native int nativeStop();

    public static native int nativeUninit();

    public static native int nativeAudioVideoInit();
}
