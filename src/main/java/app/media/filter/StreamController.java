/*
 * Runs an outgoing video-only stream on its own FilterManager. startStream checks the stream
 * config, builds an encoder chain, then configures and starts it. feedFrame pushes frames only
 * while streaming, and stopStream stops, releases and clears the video chain.
 */
package app.media.filter;

import android.os.Bundle;
import android.text.TextUtils;

import app.cyvevia.AcsBridge;
import app.cyvevia.StreamConfig;

import java.nio.ByteBuffer;

public final class StreamController {
    public final FilterManager filterManager = new FilterManager();
    public boolean isStreaming = false;

    public void startStream(int vFormat, int vWidth, int vHeight, int rotation) {
        StreamConfig config = AcsBridge.getDefaultHandler().getStreamConfig();

        // A zero source format, a non-positive minSize or a maxSize not above minSize ends the
        // call before any filter is built, leaving isStreaming unchanged.
        if (vFormat == 0 || config.minSize <= 0 || config.maxSize <= config.minSize) return;
        isStreaming = true;

        Bundle vb = new Bundle();
        vb.putInt("src_format", vFormat);
        vb.putInt("src_width", vWidth);
        vb.putInt("src_height", vHeight);
        vb.putInt("rotation", rotation);
        // The push stream is H.264 video only (the RTMP publisher writes AVC packets and waits
        // for the config of each track named in trackIds).
        vb.putString("mime", CodecFilter.mimeTypeFromCodec(31));
        vb.putInt("trackIds", 2);

        // Without an RTMP URL the encoder feeds a SenderFilter; with one it feeds the publisher,
        // and the URL goes in the bundle.
        if (TextUtils.isEmpty(config.rtmpUrl)) {
            filterManager.createFilters(300);
        } else {
            filterManager.createFilters(301);
            vb.putString("rtmp_push_url", config.rtmpUrl);
        }

        // Example: minSize 720 and maxSize 1280 give width 720 and height 1280 in portrait, and
        // 1280 by 720 otherwise.
        if (config.portrait) {
            vb.putInt("width", Math.min(config.maxSize, config.minSize));
            vb.putInt("height", Math.max(config.maxSize, config.minSize));
        } else {
            vb.putInt("width", Math.max(config.maxSize, config.minSize));
            vb.putInt("height", Math.min(config.maxSize, config.minSize));
        }

        vb.putInt("fps", config.fps);
        vb.putInt("bitrate", config.bitrate);
        vb.putInt("iframeInterval", 2);

        filterManager.configure(2, vb);
        filterManager.startFilters(2);
    }

    public void stopStream() {
        // A second stopStream returns at once, so the chain is not stopped or released twice.
        if (!isStreaming) return;
        isStreaming = false;
        filterManager.stopFilters(2);
        filterManager.releaseFilters(2);
        filterManager.clearFilters(2);
    }

    public void feedFrame(ByteBuffer frame) {
        if (isStreaming) {
            filterManager.pushFrame(2, frame);
        }
    }
}
