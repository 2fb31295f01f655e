/*
 * Carries one audio or video frame between stages: format fields, a ByteBuffer or SurfaceTexture
 * payload, and an AcsPerf timing record. Records are reused: reset clears one, copyFrom takes
 * another frame's fields, and copyData fills this frame's own buffer from a source.
 */
package com.cylara.draterio.core;

import android.graphics.SurfaceTexture;

import java.nio.ByteBuffer;

public final class FrameSample {
    public static final int HDRLEN = 72;

    public int channels;
    public ByteBuffer data;
    public AcsStatistic.AcsPerf perf;
    public int planeHeight;
    public int planeSize;
    public int planeWidth;
    public int sampleRate;
    public int samples;
    public SurfaceTexture surfaceTexture;
    public int trackId;
    public int type;
    public int width;
    public int height;

    public FrameSample() {
        this.type = 0;
        this.trackId = 0;
        this.channels = 0;
        this.samples = 0;
        this.sampleRate = 0;
        this.width = 0;
        this.height = 0;
        this.planeWidth = 0;
        this.planeHeight = 0;
        this.planeSize = 0;
        this.data = null;
        this.surfaceTexture = null;
        this.perf = new AcsStatistic.AcsPerf();
    }

    /**
     * reset sets the same defaults the constructor already set, so this gives the same result as
     * new FrameSample().
     */
    public static FrameSample alloc() {
        FrameSample sample = new FrameSample();
        sample.reset();
        return sample;
    }

    public void reset() {
        this.trackId = 0;
        this.type = 0;
        this.sampleRate = 0;
        this.samples = 0;
        this.channels = 0;
        this.height = 0;
        this.width = 0;
        this.planeHeight = 0;
        this.planeWidth = 0;
        this.planeSize = 0;
        this.data = null;
        this.surfaceTexture = null;
        this.perf.reset();
    }

    /**
     * trackId 1 gets prefix a and any other value gets v; data must be non-null or this throws.
     */
    public String toString() {
        String prefix;
        if(this.trackId == 1) {
            prefix = "a";
        }
        else {
            prefix = "v";
        }

        return prefix + "," + this.perf.index + "," + this.data.remaining();
    }

    /**
     * data and surfaceTexture are shared by reference, so both frames then point at the same
     * buffer. The perf values are copied into this frame's own record.
     */
    public void copyFrom(FrameSample other) {
        this.type = other.type;
        this.trackId = other.trackId;
        this.channels = other.channels;
        this.samples = other.samples;
        this.sampleRate = other.sampleRate;
        this.width = other.width;
        this.height = other.height;
        this.planeWidth = other.planeWidth;
        this.planeHeight = other.planeHeight;
        this.planeSize = other.planeSize;
        this.data = other.data;
        this.surfaceTexture = other.surfaceTexture;
        this.perf.copyFrom(other.perf);
    }

    /**
     * Needs data to be non-null with capacity of at least source.remaining(), or limit throws
     * IllegalArgumentException. Example: a source at position 10 with limit 110 sets data's limit
     * to 100. The put fills positions 0 to 100, flip makes them readable from 0, and reset puts
     * the source back at 10. Any mark the caller had set on the source is replaced.
     */
    public void copyData(ByteBuffer source) {
        this.data.clear().limit(source.remaining());
        source.mark();
        this.data.put(source).flip();
        source.reset();
    }

    public static native void nativeClassInit();
}
