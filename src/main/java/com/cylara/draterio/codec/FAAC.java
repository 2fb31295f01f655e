/*
 * Holds a handle from nativeAlloc, set once in the constructor and never changed. Beside it sit
 * native open, encode and close calls that take a MediaInfo or a ByteBuffer and report success as
 * a boolean.
 */
package com.cylara.draterio.codec;

import com.cylara.draterio.core.MediaInfo;

import java.nio.ByteBuffer;

public abstract class FAAC {
    public final long mNativeHandle;

    public FAAC() {
        mNativeHandle = nativeAlloc();
    }

    public static native long nativeAlloc();

    public native void nativeClose();

    public native boolean nativeEncode(ByteBuffer data);

    public native boolean nativeOpen(MediaInfo info);
}
