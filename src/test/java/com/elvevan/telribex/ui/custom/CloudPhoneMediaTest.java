package com.elvevan.telribex.ui.custom;

import app.media.filter.CodecFilter;
import app.media.filter.FilterManager;
import app.player.ui.CloudClientInternal;

import host.MediaDevices;

import org.junit.Test;
import org.robolectric.shadows.ShadowAudioTrack;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Seeing and hearing the cloud phone: the stream it sends is decoded for the screen and played.
 */
public class CloudPhoneMediaTest extends PlayerSessionTest {

    @Test
    public void theStreamIsDecodedAndPlayed() throws Exception {
        MediaDevices.install();
        AtomicInteger played = new AtomicInteger();
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.addAndGet(data.length));
        enterPhone();
        FilterManager chains = CloudClientInternal.getInstance().filterManager;
        waitFor(() -> chains.videoFilters.size() == 2 && chains.audioFilters.size() == 2);
        CodecFilter video = (CodecFilter) chains.videoFilters.peek();
        CodecFilter audio = (CodecFilter) chains.audioFilters.peek();
        // Frames reach the video decoder and leave it for the screen; the sound reaches the speaker.
        waitFor(() -> video.logger.decodedCount > 10 && video.logger.renderedCount > 10 && played.get() > 0);
        waitFor(() -> audio.logger.decodedCount > 40);
    }
}
