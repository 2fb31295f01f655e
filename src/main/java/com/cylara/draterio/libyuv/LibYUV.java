package com.cylara.draterio.libyuv;

import java.nio.ByteBuffer;

/**
 * JNI binding of libyuv (libyuv.so, loaded by JniNative). Formats are libyuv FourCC codes; the
 * conversions work on direct buffers holding whole frames, a stride of 0 meaning the packed
 * default. Rotation is in degrees (0, 90, 180, 270).
 */
public final class LibYUV {
    public static final int I420 = fourcc('I', '4', '2', '0');
    public static final int NV12 = fourcc('N', 'V', '1', '2');
    public static final int NV21 = fourcc('N', 'V', '2', '1');
    public static final int YV12 = fourcc('Y', 'V', '1', '2');

    private static int fourcc(char a, char b, char c, char d) {
        return a | (b << 8) | (c << 16) | (d << 24);
    }

    /**
     * The four characters of a FourCC code, e.g. "NV21".
     */
    public static String formatName(int format) {
        return new String(new char[]{(char) (format & 0xFF), (char) ((format >> 8) & 0xFF),
                (char) ((format >> 16) & 0xFF), (char) ((format >>> 24) & 0xFF)});
    }

    /**
     * Bytes of one 4:2:0 frame, e.g. 1280x720 gives 1382400.
     */
    public static int frameSize(int width, int height) {
        return (width * height * 3) >> 1;
    }

    public static native int NV12ToI420(ByteBuffer src, ByteBuffer dst, int width, int height, int stride);

    public static native int NV21ToI420(ByteBuffer src, ByteBuffer dst, int width, int height, int stride);

    public static native int I420ToNV12(ByteBuffer src, ByteBuffer dst, int width, int height, int stride);

    public static native int I420ToNV21(ByteBuffer src, ByteBuffer dst, int width, int height, int stride);

    public static native int I420Rotate(ByteBuffer src, int srcWidth, int srcHeight, int srcStride,
                                        ByteBuffer dst, int dstWidth, int dstHeight, int dstStride, int rotation);

    public static native int I420Scale(ByteBuffer src, int srcWidth, int srcHeight, int srcStride,
                                       ByteBuffer dst, int dstWidth, int dstHeight, int dstStride);
}
