/*
 * Sets up and resets a video decoder that draws to a surface a subclass supplies. The constructor
 * registers param callbacks for the ready listener, the orientation and the view binding.
 * queueBundle configures the decoder, onStop replaces the codec, and reportInputError asks EvlaZa
 * for a new key frame while keyFrameSeen is false.
 */
package draterio.video.codec;

import android.os.Bundle;
import android.view.Surface;
import android.view.View;

import app.media.filter.CodecFilter;
import app.media.filter.Filter;
import app.media.filter.MediaConfigHelper;
import app.util.ErrorReporter;

import com.cylara.draterio.adapter.EvlaZa;
import com.cylara.draterio.core.MediaInfo;
import com.cylara.draterio.core.StreamSample;
import com.cylara.utils.Log;

/**
 * Base VideoPlayer.
 */
public abstract class AbstractVideoPlayer extends MediaCodecDecoder {

    /**
     * Stays -1 until OrientationListener stores a positive value, so the first positive
     * orientation always counts as a change.
     */
    public int orientation = -1;
    /**
     * Increased on each onStop entry and cleared only when setupCodec succeeds, so it counts
     * failed re-creations in a row.
     */
    public int resetCount = 0;

    public AbstractVideoPlayer(String name, Filter next) {
        super(name, 2, next);
        callbacks.put("setPlayCallback", new PlayCallbackListener(this));
        callbacks.put("setOrientation", new OrientationListener(this));
        callbacks.put("bindVideoView", new ViewBindListener(this));
    }

    @Override
    public void setMute(boolean value) {
        muted = value;
        // Unmuting clears readyNotified and, in sync mode, posts message 104; muting only sets the
        // flag.
        if (!muted) {
            readyNotified = false;
            if (syncMode) {
                post(104);
            }
        }
    }

    public abstract Surface getDecoderSurface();

    public abstract void bindView(View view);

    //------编解码------

    @Override
    public boolean queueBundle(Bundle param) {
        Surface surface = getDecoderSurface();
        boolean isSurfaceValid = (surface != null && surface.isValid());
        if (surface == null) {
            Log.info(name, String.format("Surface=%s", surface));
        } else {
            Log.info(name, String.format("Surface=%s, isValid()=%s", surface, isSurfaceValid));
        }

        // an invalid surface is not handed to the codec
        if (!isSurfaceValid) surface = null;

        MediaInfo mediaInfo = MediaInfo.alloc().readFromBundle(trackType, param);
        // In async mode the callback must be set before configure, as MediaCodec requires.
        if (!syncMode) {
            CodecFilter.setCodecCallback(name, codec, createCodecCallback());
        }
        return MediaConfigHelper.configVideoDecoder(codec, surface, mediaInfo, param);
    }

    @Override
    public void onStop() {
        Log.info(name, ErrorReporter.newBuilder("[handleResetCodec] enter. times=").append(++resetCount).toString());
        // The ready listener hears false before the old codec is released and a new one is set up;
        // a failed setup schedules another reset.
        resetting = true;
        if (readyListener != null) {
            readyNotified = false;
            readyListener.onReady(false);
        }
        releaseResources();
        Log.info(name, "re-create MediaCodec");
        CodecFilter.releaseCodec(name, codec);
        codec = CodecFilter.createDecoder(getMimeType());
        if (setupCodec()) {
            resetCount = 0;
        } else {
            scheduleReset(true);
        }
        resetting = false;
        Log.info(name, "[handleResetCodec] leave.");
    }

    @Override
    public void reportInputError(String msg, StreamSample sample) {
        Log.warn(name, msg + sample);
        // Only the first error while keyFrameSeen is false asks for a key frame; later errors are
        // just logged.
        if (!keyFrameSeen) {
            keyFrameSeen = true;
            EvlaZa.nativeRequestIframe();
        }
    }
}
