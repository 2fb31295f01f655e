/*
 * Wraps one native codec instance, allocated as either an encoder or a decoder for a codec id, and
 * exposes native open, process, close and setting calls for it; onFrame and onStream are empty
 * hooks that subclasses can override.
 */
package com.cylara.draterio.codec;

import com.cylara.draterio.core.FrameSample;
import com.cylara.draterio.core.MediaInfo;
import com.cylara.draterio.core.StreamSample;

//Base class for codecs implemented in native code via JNI
public abstract class JniCodec {
    /**
     * Set once in the constructor and never reassigned, so an object stays bound to a single
     * native encoder or decoder.
     */
    public final long mNativeHandle;

    public JniCodec(int codecId, boolean isEncoder) {
        // The isEncoder flag picks which native allocator supplies the handle, so only the
        // matching Enc or Dec methods fit that handle.
        mNativeHandle = isEncoder ? nativeEncAlloc(codecId) : nativeDecAlloc(codecId);
    }

    public static native void nativeClassInit();

    public static native long nativeDecAlloc(int codecId);

    public static native long nativeEncAlloc(int codecId);

    public native boolean nativeDecDecode(StreamSample stream);

    public native void nativeDecClose();

    public native boolean nativeDecOpen(MediaInfo mediaInfo, MediaInfo yuvInfo, int flush);

    public native boolean nativeEncChangeProfile(MediaInfo mediaInfo);

    public native boolean nativeEncEncode(FrameSample frame);

    public native void nativeEncClose();

    public native boolean nativeEncOpen(MediaInfo mediaInfo, MediaInfo stream, int flush);

    public native boolean nativeEncReqIframe();

    public native boolean nativeEncSetInput(MediaInfo mediaInfo);

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void onFrame(FrameSample frameSample) {
    }

    public void onStream(StreamSample streamSample) {
    }
}
