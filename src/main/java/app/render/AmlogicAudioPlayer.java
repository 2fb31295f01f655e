/*
 * Adds a freshly built seven-byte ADTS header to each audio sample and injects the result into the
 * Amlogic native decoder. configure reads the sample rate and channel count from the bundle, finds
 * the rate's index in MediaHelper.sampleRates, and initialises the native side; release shuts it
 * down. feed skips config frames and builds header plus payload in a reusable direct buffer. It
 * then swaps that buffer into the sample only for the duration of the native call.
 */
package app.render;

import android.os.Bundle;

import com.cylara.draterio.codec.Amlogic;
import com.cylara.draterio.core.MediaInfo;
import com.cylara.draterio.core.StreamSample;
import com.cylara.draterio.media.MediaHelper;

import app.media.filter.BaseFilter;

import java.nio.ByteBuffer;

public final class AmlogicAudioPlayer extends BaseFilter {
    /**
     * Header bytes, rewritten for every frame before they are copied ahead of the payload.
     */
    public final byte[] frameHeader = new byte[7];
    public int sampleRateIndex;
    public int channelCount;

    public ByteBuffer resampleBuffer;

    public AmlogicAudioPlayer() {
        super("AmlogicAudioPlayer", 1, null);
    }

    @Override
    public void configure(Bundle parameters) {
        muted = false;
        stopped = false;
        config = new Bundle(parameters);
        MediaInfo mediaInfo = MediaInfo.alloc().readFromBundle(trackType, config);
        int sampleRate = mediaInfo.sampleRate;
        // A rate missing from the table leaves the index at 0, so it is signalled as the table's
        // first entry.
        int sri = 0;
        for (int i = 0; i < MediaHelper.sampleRates.length; ++i) {
            if (MediaHelper.sampleRates[i] == sampleRate) {
                sri = i;
                break;
            }
        }
        sampleRateIndex = sri;
        channelCount = mediaInfo.channels;

        Amlogic.init();
    }

    @Override
    public void release() {
        Amlogic.release();
    }

    @Override
    public boolean feed(Object data) {
        StreamSample sample = (StreamSample) data;
        if (sample.isConfigFrame()) {
            return true;
        }
        // The frame length given to the header includes the header itself: a 200-byte payload
        // gives 207.
        int resamplingSize = sample.data.remaining() + frameHeader.length;
        MediaHelper.fillAdtsHeader(frameHeader, 1, sampleRateIndex, channelCount, resamplingSize);
        // The buffer only grows: it is reallocated, with at least 1024 bytes, when too small for
        // this frame, and otherwise reused.
        if (resampleBuffer == null || resampleBuffer.capacity() < resamplingSize) {
            resampleBuffer = ByteBuffer.allocateDirect(Math.max(1024, resamplingSize));
        }
        ByteBuffer originPayload = sample.data;
        resampleBuffer.clear();
        // flip sets the limit to header plus payload length, so the native call reads exactly one
        // whole frame.
        resampleBuffer.put(frameHeader).put(originPayload).flip();
        int result = -1;
        try {
            // The finally block puts the original buffer back, so the caller's sample keeps its
            // own data even if injection throws.
            sample.data = resampleBuffer;
            result = Amlogic.nativeInject(sample);
        } finally {
            sample.data = originPayload;
        }
        // Only a native return value of 0 counts as success.
        return result == 0;
    }
}
