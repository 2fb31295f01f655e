/*
 * Sets the UI listener of a CameraViewInput through a named parameter callback: a UiListener
 * argument becomes its uiCallback, and any other value, null included, clears it.
 */
package app.camerarecord;

import app.media.filter.ParamCallback;
import app.cyvevia.UiListener;

public class CameraUiCallbackAdapter implements ParamCallback {
    public final CameraViewInput input;

    public CameraUiCallbackAdapter(CameraViewInput input) {
        this.input = input;
    }

    @Override
    public void accept(Object param) {
        if (param instanceof UiListener) {
            this.input.uiCallback = (UiListener) param;
        } else {
            this.input.uiCallback = null;
        }
    }
}
