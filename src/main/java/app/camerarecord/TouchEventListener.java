/*
 * Forwards TouchSnapshot arguments from onTouch to the recorder as MSG_TOUCH_EVENT; handleMessage
 * recycles the snapshot's event, so callers must not reuse it.
 */
package app.camerarecord;

import android.os.Message;

import app.media.filter.ParamCallback;
import app.media.filter.TouchSnapshot;

public class TouchEventListener implements ParamCallback {
  public final CameraRecorder recorder;

  public TouchEventListener(final CameraRecorder recorder) {
    this.recorder = recorder;
  }

  @Override
  public void accept(Object arg) {
    if (arg instanceof TouchSnapshot) {
      CameraRecorder.sendTouchEvent(recorder, Message.obtain(null, CameraRecorder.MSG_TOUCH_EVENT, arg));
    }
  }
}
