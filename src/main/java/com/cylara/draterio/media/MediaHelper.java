package com.cylara.draterio.media;

import android.graphics.Matrix;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import com.cylara.draterio.core.MediaInfo;

/**
 * Media helpers shared by the players: orientation tests (1 = portrait, 2 = landscape, as in
 * Configuration), the TextureView transform, the AAC ADTS header and the native decoder setup.
 */
public class MediaHelper {
    /**
     * The ADTS sampling-frequency table; a sample rate's index here is its ADTS index.
     */
    public static final int[] sampleRates = {96000, 88200, 64000, 48000, 44100, 32000, 24000,
            22050, 16000, 12000, 11025, 8000, 7350};

    public static native void nativeClassInit();

    /**
     * Configures the decoder through the native side, for the scenes it handles itself.
     */
    public static native void nativeConfigVideoDecoder(MediaCodec codec, MediaFormat format, Surface surface, int flags);

    public static boolean isPortrait(int orientation) {
        return orientation == 1;
    }

    public static boolean isLandscape(int orientation) {
        return orientation == 2;
    }

    /**
     * The transform that turns the video in a width x height TextureView by the same quarter turns
     * MediaConfigHelper.configVideoDecoder asks of the codec, scaled so the turned picture fills
     * the view. No turn gives the identity.
     */
    public static Matrix getVideoTransform(MediaInfo info, boolean autoRotate, int width, int height) {
        int rotation = 0;
        if (autoRotate) {
            if (isPortrait(info.frameOrientation)) {
                rotation = isPortrait(info.orientation) ? 0 : 270;
            } else if (isLandscape(info.frameOrientation) && isPortrait(info.orientation)) {
                rotation = 90;
            }
        } else if (!isPortrait(info.frameOrientation)
                && (isLandscape(info.frameOrientation) || !isPortrait(info.orientation))) {
            rotation = 90;
        }

        Matrix matrix = new Matrix();
        if (rotation != 0 && width > 0 && height > 0) {
            float cx = width / 2f, cy = height / 2f;
            matrix.postRotate(rotation, cx, cy);
            matrix.postScale((float) width / height, (float) height / width, cx, cy);
        }
        return matrix;
    }

    /**
     * Writes the 7-byte ADTS header (MPEG-4, no CRC) for one AAC frame. profile is the ADTS
     * profile field (1 = AAC LC), frameLength counts the header too.
     */
    public static void fillAdtsHeader(byte[] header, int profile, int sampleRateIndex, int channels, int frameLength) {
        header[0] = (byte) 0xFF;
        header[1] = (byte) 0xF1;
        header[2] = (byte) (((profile & 0x3) << 6) | ((sampleRateIndex & 0xF) << 2) | ((channels >> 2) & 0x1));
        header[3] = (byte) (((channels & 0x3) << 6) | ((frameLength >> 11) & 0x3));
        header[4] = (byte) ((frameLength >> 3) & 0xFF);
        header[5] = (byte) (((frameLength & 0x7) << 5) | 0x1F);
        header[6] = (byte) 0xFC;
    }
}
