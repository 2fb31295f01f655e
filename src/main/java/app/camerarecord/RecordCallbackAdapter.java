/*
 * Installs or clears the RecordCallback of a MicrophoneRecorder: a RecordCallback argument is
 * stored for onInputAvailable to call, and any other value, null included, removes it.
 */
package app.camerarecord;

import app.media.filter.ParamCallback;
import app.cyvevia.RecordCallback;

public class RecordCallbackAdapter implements ParamCallback {
    public final MicrophoneRecorder recorder;

    public RecordCallbackAdapter(MicrophoneRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void accept(Object param) {
        if (param instanceof RecordCallback) {
            this.recorder.recordCallback = (RecordCallback) param;
        } else {
            this.recorder.recordCallback = null;
        }
    }
}
