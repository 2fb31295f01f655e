package app.cyvevia;

import android.hardware.Camera;

import com.cylara.draterio.core.FrameSample;

import java.lang.ref.WeakReference;

/**
 * Receives what the capture filters produce: raw frames from the microphone and camera open and
 * close events.
 */
public interface RecordCallback {
    void onFrame(int trackType, FrameSample frame);

    void onCameraOpened(int cameraId, WeakReference<Camera> camera);

    void onCameraClosed(int cameraId);
}
