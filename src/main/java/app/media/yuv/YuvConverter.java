/*
 * Converts one raw YUV frame to a target layout and size. convert first brings the source into
 * I420 in a reused buffer, rotates it when source and target orientation differ, scales it when
 * sizes differ, then writes the target format into dst. setSource and setTarget must be called
 * first, because convert and allocateBuffer read those fields. The format fields are compared with
 * LibYUV constants, which the two static mappers produce from ImageFormat and MediaCodec color
 * formats.
 */
package app.media.yuv;

import android.graphics.ImageFormat;
import android.media.MediaCodecInfo;

import com.cylara.draterio.libyuv.LibYUV;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class YuvConverter {
    public int format, width, height, targetFormat, targetWidth, targetHeight;
    public ByteBuffer convertBuffer, scaleBuffer, rotateBuffer;

    public void setSource(int format, int width, int height) {
        this.format = format;
        this.width = width;
        this.height = height;
    }

    public void setTarget(int format, int width, int height) {
        this.targetFormat = format;
        this.targetWidth = width;
        this.targetHeight = height;
    }

    public static int toLibYuvSourceFormat(int src) {
        switch (src) {
            case ImageFormat.NV21:
                return LibYUV.NV21;

            case ImageFormat.YV12:
                return LibYUV.YV12;

            default:
                throw new RuntimeException("Not match any format");
        }
    }

    public static int toLibYuvTargetFormat(int target) {
        switch (target) {
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
                return LibYUV.I420;

            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                return LibYUV.NV12;

            default:
                throw new RuntimeException("Not match any format");
        }
    }

    public ByteBuffer convert(ByteBuffer src, ByteBuffer dst, int rotation) {
        ByteBuffer inBuf = src;
        int srcFmt = format;
        int srcWidth = width;
        int srcHei = height;
        int framSize, chSize, doubleChSize;
        // For a 640x480 frame: framSize is 307200 luma bytes, chSize is 76800 per chroma plane,
        // and doubleChSize is 460800 for the whole I420 frame.
        framSize = srcWidth * srcHei;
        doubleChSize = (framSize * 3) >> 1;
        if (srcFmt == LibYUV.YV12) {
            inBuf = allocateBuffer(convertBuffer);
            convertBuffer = inBuf;
            // YV12 stores V before U, I420 wants U first
            chSize = framSize >> 2;
            // The three puts copy Y, then the plane at framSize + chSize, then the one at
            // framSize, so the two chroma planes swap order.
            src.limit(framSize).position(0);
            inBuf.put(src);
            src.limit(framSize + chSize + chSize).position(framSize + chSize);
            inBuf.put(src);
            src.limit(framSize + chSize).position(framSize);
            inBuf.put(src);
        } else if (srcFmt == LibYUV.NV12) {
            inBuf = allocateBuffer(convertBuffer);
            convertBuffer = inBuf;
            LibYUV.NV12ToI420(src, inBuf, srcWidth, srcHei, 0);
        } else if (srcFmt == LibYUV.NV21) {
            inBuf = allocateBuffer(convertBuffer);
            convertBuffer = inBuf;
            LibYUV.NV21ToI420(src, inBuf, srcWidth, srcHei, 0);
        }
        // Both buffers are rewound to the full I420 frame before the next stage reads them; src is
        // reset here even when a LibYUV call only read it.
        src.limit(doubleChSize).position(0);
        inBuf.limit(doubleChSize).position(0);

        // rotate
        boolean needRotate = false;
        // Rotation happens only when one side is landscape and the other portrait, e.g. 1280x720
        // in and 720x1280 out; a square source or target never rotates.
        if ((srcWidth > srcHei && targetWidth < targetHeight)
                || (srcWidth < srcHei && targetWidth > targetHeight))
            needRotate = true;
        if (needRotate) {
            rotateBuffer = allocateBuffer(rotateBuffer);
            LibYUV.I420Rotate(inBuf, srcWidth, srcHei, 0,
                    rotateBuffer, srcHei, srcWidth, 0, rotation);
            inBuf = rotateBuffer;
            // After rotating, width and height swap so the scale step compares the rotated size;
            // e.g. 1280x720 becomes 720x1280 and needs no scaling for that target.
            int temp = srcWidth;
            srcWidth = srcHei;
            srcHei = temp;
        }

        // scale
        ByteBuffer scaledBuffer = inBuf;
        if (srcWidth != targetWidth || srcHei != targetHeight) {
            scaleBuffer = allocateBuffer(scaleBuffer);
            scaledBuffer = scaleBuffer;
            LibYUV.I420Scale(inBuf, srcWidth, srcHei, 0,
                    scaledBuffer, targetWidth, targetHeight, 0);
        }

        // convert
        srcWidth = targetWidth;
        srcHei = targetHeight;
        inBuf = scaledBuffer;
        int dstFmt = targetFormat;
        framSize = srcWidth * srcHei;
        doubleChSize = (framSize * 3) >> 1;
        dst.clear();
        // I420 is copied as is, and YV12 gets the same chroma swap as on input. NV12 and NV21 are
        // interleaved through LibYUV, and any other target writes nothing.
        if (dstFmt == LibYUV.I420) {
            inBuf.limit(doubleChSize).position(0);
            dst.put(inBuf);
        } else if (dstFmt == LibYUV.YV12) {
            chSize = framSize >> 2;
            inBuf.limit(framSize).position(0);
            dst.put(inBuf);
            inBuf.limit(framSize + chSize + chSize).position(framSize + chSize);
            dst.put(inBuf);
            inBuf.limit(framSize + chSize).position(framSize);
            dst.put(inBuf);
        } else if (dstFmt == LibYUV.NV12) {
            LibYUV.I420ToNV12(inBuf, dst, srcWidth, srcHei, 0);
        } else if (dstFmt == LibYUV.NV21) {
            LibYUV.I420ToNV21(inBuf, dst, srcWidth, srcHei, 0);
        }

        inBuf.limit(doubleChSize).position(0);
        // Limits use the target frame size, so a 1280x720 target returns dst at position 0 with
        // limit 1382400.
        dst.limit(doubleChSize).position(0);

        return dst;
    }

    public final ByteBuffer allocateBuffer(ByteBuffer old) {
        if (old == null) {
            // The first allocation is sized for the larger of the source and target frames, so one
            // buffer fits every stage; later calls only clear and reuse the old buffer.
            int srcCapacity = LibYUV.frameSize(width, height);
            int dstCapacity = LibYUV.frameSize(targetWidth, targetHeight);
            return (ByteBuffer) ((Buffer) ByteBuffer.allocateDirect(Math.max(srcCapacity, dstCapacity))).clear();
        }
        return (ByteBuffer) ((Buffer) old).clear();
    }
}
