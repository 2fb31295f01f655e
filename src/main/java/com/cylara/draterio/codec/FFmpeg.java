/*
 * Declares native decode and encode entry points around one handle field. Static allocators return
 * a handle for a codec number, and the instance methods open with input and output MediaInfo, feed
 * StreamSample or FrameSample data, change settings and close. Nothing in this class assigns
 * mNativeHandle.
 */
package com.cylara.draterio.codec;

import com.cylara.draterio.core.FrameSample;
import com.cylara.draterio.core.MediaInfo;
import com.cylara.draterio.core.StreamSample;

public abstract class FFmpeg {
    /**
     * Not final, unlike the FAAC handle, so whoever sets it may replace it.
     */
    public long mNativeHandle;

    public static native void nativeClassInit();

    public static native long nativeDecAlloc(int codec);

    public static native long nativeEncAlloc(int codec);

    public native void nativeDecClose();

    public native boolean nativeDecDecode(StreamSample frame);

    public native boolean nativeDecOpen(MediaInfo inputInfo, MediaInfo outputInfo);

    public native boolean nativeEncChangeProfile(MediaInfo mediaInfo);

    public native void nativeEncClose();

    public native boolean nativeEncEncode(FrameSample frame);

    public native boolean nativeEncOpen(MediaInfo inputInfo, MediaInfo outputInfo);

    public native boolean nativeEncReqIframe();

    public native boolean nativeEncSetInput(MediaInfo mediaInfo);
}
