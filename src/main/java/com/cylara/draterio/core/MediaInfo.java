/*
 * Describes an audio or video stream format and moves it to and from an Android Bundle. The type
 * argument picks the field group: 1 for audio fields, 2 for video fields, any other value for
 * codec, profile and bitrate only. Unset values are 0, or -1 for profile and both orientations,
 * and only set values are written. A write followed by a read into a reset record therefore
 * restores them, with profile 0 as the exception.
 */
package com.cylara.draterio.core;

import android.os.Bundle;

import java.nio.ByteBuffer;

public final class MediaInfo {
    public int bitrate;
    public int bitsPerSample;
    public int channels;
    public int codec;
    public int fps;
    public int frameOrientation;
    public int height;
    public int iframeInterval;
    public int orientation;
    public int planeHeight;
    public int planeSize;
    public int planeWidth;
    public int profile;
    public int sampleRate;
    public int samples;
    public int width;
    /**
     * qmax and preset default to -1 but are left out of reset and of both bundle methods, so they
     * keep whatever was last set.
     */
    public int qmax = -1;
    public int preset = -1;

    public MediaInfo() {
        this.codec = 0;
        this.bitrate = 0;
        this.profile = -1;
        this.channels = 0;
        this.bitsPerSample = 0;
        this.samples = 0;
        this.sampleRate = 0;
        this.fps = 0;
        this.iframeInterval = 0;
        this.width = 0;
        this.height = 0;
        this.planeWidth = 0;
        this.planeHeight = 0;
        this.planeSize = 0;
        this.orientation = -1;
        this.frameOrientation = -1;
    }

    public static MediaInfo alloc() {
        MediaInfo info = new MediaInfo();
        info.reset();
        return info;
    }

    /**
     * Keys missing from the bundle keep the current value, so a partial bundle updates only the
     * fields it names. The plane fields are never read.
     */
    public MediaInfo readFromBundle(int type, Bundle bundle) {
        this.codec = bundle.getInt("codec", this.codec);
        this.profile = bundle.getInt("profile", this.profile);
        this.bitrate = bundle.getInt("bitrate", this.bitrate);
        if(type != 1) {
            if(type == 2) {
                this.width = bundle.getInt("width", this.width);
                this.height = bundle.getInt("height", this.height);
                this.fps = bundle.getInt("fps", this.fps);
                this.iframeInterval = bundle.getInt("iframeInterval", this.iframeInterval);
                this.orientation = bundle.getInt("orientation", this.orientation);
                this.frameOrientation = bundle.getInt("frameOrientation", this.frameOrientation);
            }
        }
        else {
            this.sampleRate = bundle.getInt("sampleRate", this.sampleRate);
            this.channels = bundle.getInt("channels", this.channels);
            this.samples = bundle.getInt("samples", this.samples);
            this.bitsPerSample = bundle.getInt("bitsPerSample", this.bitsPerSample);
        }

        return this;
    }

    /**
     * Writes only values above 0, or at least 0 for the two orientations, so defaults are left
     * out; a profile of 0 is dropped too. Keys already in outBundle that this call does not write
     * stay as they were.
     */
    public Bundle writeToBundle(int type, Bundle outBundle) {
        if(this.codec > 0) {
            outBundle.putInt("codec", this.codec);
        }

        if(this.profile > 0) {
            outBundle.putInt("profile", this.profile);
        }

        if(this.bitrate > 0) {
            outBundle.putInt("bitrate", this.bitrate);
        }

        if(type != 1) {
            if(type == 2) {
                if(this.fps > 0) {
                    outBundle.putInt("fps", this.fps);
                }

                if(this.width > 0) {
                    outBundle.putInt("width", this.width);
                }

                if(this.height > 0) {
                    outBundle.putInt("height", this.height);
                }

                if(this.iframeInterval > 0) {
                    outBundle.putInt("iframeInterval", this.iframeInterval);
                }

                if(this.orientation >= 0) {
                    outBundle.putInt("orientation", this.orientation);
                }

                if(this.frameOrientation >= 0) {
                    outBundle.putInt("frameOrientation", this.frameOrientation);
                }
            }
        }
        else {
            if(this.sampleRate > 0) {
                outBundle.putInt("sampleRate", this.sampleRate);
            }

            if(this.channels > 0) {
                outBundle.putInt("channels", this.channels);
            }

            if(this.samples > 0) {
                outBundle.putInt("samples", this.samples);
            }

            if(this.bitsPerSample > 0) {
                outBundle.putInt("bitsPerSample", this.bitsPerSample);
            }
        }

        return outBundle;
    }

    /**
     * Sets the same defaults as the constructor and returns this, so calls can be chained.
     */
    public MediaInfo reset() {
        this.bitrate = 0;
        this.codec = 0;
        this.profile = -1;
        this.sampleRate = 0;
        this.channels = 0;
        this.samples = 0;
        this.bitsPerSample = 0;
        this.iframeInterval = 0;
        this.fps = 0;
        this.height = 0;
        this.width = 0;
        this.planeSize = 0;
        this.planeHeight = 0;
        this.planeWidth = 0;
        this.frameOrientation = -1;
        this.orientation = -1;
        return this;
    }

    public static native int nativeAcquireAspectResolution(int scale, int toW, int toH);

    public static native int nativeAcquireAspectResolution2(int scale, int toW, int toH);

    public static native void nativeClassInit();

    public static native int nativeOpusCsd0(ByteBuffer out, int sampleRate, int channels);

    public static native int nativeOpusCsd1(ByteBuffer out);

}
