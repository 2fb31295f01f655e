/*
 * Turns the reqIframe parameter callback into an MSG_REQUEST_IFRAME message for the recorder,
 * ignoring the argument.
 */
package app.camerarecord;

import app.media.filter.ParamCallback;

public class IframeRequestListener implements ParamCallback {
  public final CameraRecorder recorder;

  public IframeRequestListener(final CameraRecorder recorder) {
    this.recorder = recorder;
  }

  @Override
  public void accept(Object arg) {
    CameraRecorder.postIframeRequest(recorder, CameraRecorder.MSG_REQUEST_IFRAME);
  }
}
