package com.elvevan.telribex.ui.custom;

import android.Manifest;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import app.camerarecord.CameraRecorder;
import app.cyvevia.AcsBridge;
import app.cyvevia.StreamConfig;
import app.media.filter.CodecFilter;
import app.media.filter.FilterManager;
import app.player.ui.CloudClientInternal;

import com.cylara.draterio.widget.RtmpPlayerLayout;

import host.EngineStream;
import host.MediaDevices;
import host.ShadowRTMP;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * RTMP push and pull: with a push URL set, the camera the cloud phone opens is also published to
 * the RTMP server, and an RTMP player pulling that stream plays it.
 */
public class RtmpTest extends PlayerSessionTest {

    private static final String URL = "rtmp://localhost/live/phone";

    @Test
    public void theCameraIsPublishedAndThePullPlaysIt() throws Exception {
        MediaDevices.install();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<CustomUiPlayerActivity> player = enterPhone();
        StreamConfig push = AcsBridge.getDefaultHandler().getStreamConfig();
        push.minSize = 480;
        push.maxSize = 640;
        push.rtmpUrl = URL;
        waitFor(() -> CloudClientInternal.getInstance().framesIn > 0);
        EngineStream.cloudOpensCapture(2, "{\"codec\":31,\"width\":640,\"height\":480,\"fps\":15,\"bitrate\":800}");
        FilterManager capture = CloudClientInternal.getInstance().recordManager;
        waitFor(() -> capture.videoFilters.peek() instanceof CameraRecorder
                && ((CameraRecorder) capture.videoFilters.peek()).running);
        CameraRecorder camera = (CameraRecorder) capture.videoFilters.peek();
        byte[] frame = new byte[camera.previewWidth * camera.previewHeight * 3 / 2];
        // The camera's stream is published: its key frames reach the RTMP server.
        List<ShadowRTMP.Message> published = ShadowRTMP.stream(URL).published;
        waitFor(() -> {
            shadowOf(camera.camera).invokePreviewCallback(frame);
            synchronized (published) {
                return published.stream().anyMatch(m -> m.type == 9 && m.body[0] == 0x17 && m.body[1] == 1);
            }
        });

        // A player pulling the stream plays it from the next key frame on.
        RtmpPlayerLayout pull = new RtmpPlayerLayout(player.get());
        player.get().addContentView(pull, new ViewGroup.LayoutParams(640, 480));
        pull.play(URL, true);
        for (SurfaceHolder.Callback callback : shadowOf(pull.videoView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(pull.videoView.getHolder());
        }
        CodecFilter decoder = (CodecFilter) pull.player.videoFilters.peek();
        waitFor(() -> {
            shadowOf(camera.camera).invokePreviewCallback(frame);
            return pull.firstFrameShown && decoder.logger.decodedCount > 5;
        });
    }
}
