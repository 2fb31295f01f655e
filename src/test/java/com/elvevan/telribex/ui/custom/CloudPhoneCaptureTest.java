package com.elvevan.telribex.ui.custom;

import android.Manifest;

import app.camerarecord.CameraRecorder;
import app.media.filter.FilterManager;
import app.player.ui.CloudClientInternal;

import host.EngineStream;
import host.MediaDevices;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cloud phone uses the device's microphone and camera when it asks for them (permission
 * granted); closing the player stops them.
 */
public class CloudPhoneCaptureTest extends PlayerSessionTest {

    @Test
    public void microphoneAndCameraGoToTheCloudUntilThePlayerCloses() throws Exception {
        MediaDevices.install();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ActivityController<CustomUiPlayerActivity> player = enterPhone();
        waitFor(() -> CloudClientInternal.getInstance().framesIn > 0);
        EngineStream.cloudOpensCapture(1, "{\"codec\":61,\"sampleRate\":16000,\"channels\":1,\"bitrate\":32}");
        EngineStream.cloudOpensCapture(2, "{\"codec\":31,\"width\":640,\"height\":480,\"fps\":15,\"bitrate\":800}");
        FilterManager capture = CloudClientInternal.getInstance().recordManager;
        waitFor(() -> capture.videoFilters.peek() instanceof CameraRecorder
                && ((CameraRecorder) capture.videoFilters.peek()).running);
        CameraRecorder camera = (CameraRecorder) capture.videoFilters.peek();
        byte[] frame = new byte[camera.previewWidth * camera.previewHeight * 3 / 2];
        waitFor(() -> {
            shadowOf(camera.camera).invokePreviewCallback(frame);
            return sent(1) > 5 && sent(2) > 1;
        });

        player.pause().stop().destroy();
        waitFor(() -> capture.audioFilters.isEmpty() && capture.videoFilters.isEmpty());
        int total = EngineStream.received.size();
        Thread.sleep(300);
        assertEquals(total, EngineStream.received.size());
    }

    private static long sent(int track) {
        synchronized (EngineStream.received) {
            return EngineStream.received.stream().filter(sample -> sample.startsWith(track + ",")).count();
        }
    }
}
