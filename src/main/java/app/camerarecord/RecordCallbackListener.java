/*
 * Stores a RecordCallback passed through setRecordCallback directly on the recorder, without a
 * message; other argument types leave the current callback in place.
 */
package app.camerarecord;

import app.media.filter.ParamCallback;

import app.cyvevia.RecordCallback;

public class RecordCallbackListener implements ParamCallback {
  public final CameraRecorder recorder;

  public RecordCallbackListener(final CameraRecorder recorder) {
    this.recorder = recorder;
  }

  @Override
  public void accept(Object arg) {
    if (arg instanceof RecordCallback) {
      recorder.recordCallback = (RecordCallback) arg;
    }
  }
}
