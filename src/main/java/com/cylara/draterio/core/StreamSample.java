/*
 * Carries one encoded stream packet: its id and track, a subtype marking config or sync data, an
 * end-of-stream flag, the payload buffer and an AcsPerf timing record.
 */
package com.cylara.draterio.core;

import java.nio.ByteBuffer;

public final class StreamSample {
    public static final int HDRLEN = 53;

    public ByteBuffer data;
    public boolean eos;
    public AcsStatistic.AcsPerf perf;
    public int id;
    public int subtype;
    public int trackId;

    public StreamSample() {
        this.id = 0;
        this.trackId = 0;
        this.subtype = 0;
        this.eos = false;
        this.data = null;
        this.perf = new AcsStatistic.AcsPerf();
    }

    public static StreamSample alloc() {
        StreamSample sample = new StreamSample();
        sample.reset();
        return sample;
    }

    /**
     * Clears target, copies all remaining bytes of data into it and flips it so it reads from 0,
     * then restores data's position. target needs room for data.remaining() bytes, or put throws
     * BufferOverflowException.
     */
    public ByteBuffer copyDataTo(ByteBuffer target) {
        target.clear();
        this.data.mark();
        target.put(this.data).flip();
        this.data.reset();
        return target;
    }

    /**
     * Subtype 3 is the config case; every other subtype returns false.
     */
    public boolean isConfigFrame() {
        boolean result;
        if(this.subtype == 3) {
            result = true;
        }
        else {
            result = false;
        }

        return result;
    }

    /**
     * Subtype 1 is the sync case; every other subtype returns false.
     */
    public boolean isSyncFrame() {
        boolean result;
        if(this.subtype == 1) {
            result = true;
        }
        else {
            result = false;
        }

        return result;
    }

    /**
     * Leaves id and trackId as they were, unlike FrameSample.reset, which clears its trackId.
     */
    public void reset() {
        this.subtype = 0;
        this.eos = false;
        this.data = null;
        this.perf.reset();
    }

    public String toString() {
        String prefix;
        if(this.trackId == 1) {
            prefix = "a";
        }
        else {
            prefix = "v";
        }

        // Throws if data is null.
        return prefix + this.id + "," + this.subtype + "," + this.perf.index + "," + this.data.remaining();
    }

    public static native void nativeClassInit();
}
