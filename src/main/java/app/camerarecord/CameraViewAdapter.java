/*
 * Forwards a parameter to CameraViewInput.bindView, so a View argument becomes the bound camera
 * view and any other value, null included, unbinds the current one.
 */
package app.camerarecord;

import android.view.View;

import app.media.filter.ParamCallback;

public class CameraViewAdapter implements ParamCallback {
    public final CameraViewInput input;

    public CameraViewAdapter(CameraViewInput input) {
        this.input = input;
    }

    @Override
    public void accept(Object obj) {
        if (obj instanceof View) {
            CameraViewInput.bindView(this.input, (View) obj);
        } else {
            CameraViewInput.bindView(this.input, null);
        }
    }
}
