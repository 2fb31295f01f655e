/*
 * Forwards the bindCameraView argument to the recorder as MSG_BIND_VIEW without checking its type;
 * bindPreview treats anything but a SurfaceView as an unbind.
 */
package app.camerarecord;

import android.os.Message;

import app.media.filter.ParamCallback;

public class PreviewBindListener implements ParamCallback {
  public final CameraRecorder recorder;

  public PreviewBindListener(final CameraRecorder recorder) {
    this.recorder = recorder;
  }

  @Override
  public void accept(Object arg) {
    CameraRecorder.sendBindView(recorder, Message.obtain(null, CameraRecorder.MSG_BIND_VIEW, arg));
  }
}
