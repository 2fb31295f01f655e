/*
 * Records each video sample in a FrameStats instance and then injects it unchanged into the
 * Amlogic native decoder. configure resets those statistics and initialises the native side, and
 * release shuts it down. feed reports success only when injection returns 0.
 */
package app.render;

import android.os.Bundle;

import com.cylara.draterio.codec.Amlogic;
import com.cylara.draterio.core.StreamSample;

import app.media.filter.BaseFilter;
import app.media.filter.FrameStats;

public final class AmlogicVideoPlayer extends BaseFilter {
    public final FrameStats syncController = new FrameStats(name, trackType);

    public AmlogicVideoPlayer() {
        super("AmlogicVideoPlayer", 2, null);
    }

    @Override
    public void configure(Bundle parameters) {
        muted = false;
        stopped = false;
        config = new Bundle(parameters);
        syncController.reset();

        Amlogic.init();
    }

    @Override
    public void release() {
        Amlogic.release();
    }

    @Override
    public boolean feed(Object data) {
        StreamSample sample = (StreamSample) data;
        syncController.recordSample(sample);
        return Amlogic.nativeInject(sample) == 0;
    }
}
