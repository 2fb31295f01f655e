/*
 * Forwards KeyEvent arguments from the onKey callback to the recorder as MSG_KEY_EVENT messages;
 * other arguments are dropped.
 */
package app.camerarecord;

import android.os.Message;
import android.view.KeyEvent;

import app.media.filter.ParamCallback;

public class KeyEventListener implements ParamCallback {
  public final CameraRecorder recorder;

  public KeyEventListener(final CameraRecorder recorder) {
    this.recorder = recorder;
  }

  @Override
  public void accept(Object arg) {
    if (arg instanceof KeyEvent) {
      CameraRecorder.sendKeyEvent(recorder, Message.obtain(null, CameraRecorder.MSG_KEY_EVENT, arg));
    }
  }
}
