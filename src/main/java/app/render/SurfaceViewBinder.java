/*
 * Passes a View parameter to SurfaceViewInput.bindView. A non-View or null argument unbinds the
 * current view, and so does any View that is not a SurfaceView.
 */
package app.render;

import android.view.View;

import app.media.filter.ParamCallback;

public class SurfaceViewBinder implements ParamCallback {
    public final SurfaceViewInput surfaceInput;

    public SurfaceViewBinder(SurfaceViewInput surfaceInput) {
        this.surfaceInput = surfaceInput;
    }

    @Override
    public void accept(Object data) {
        if (data instanceof View) {
            surfaceInput.bindView((View) data);
        } else {
            surfaceInput.bindView((View) null);
        }
    }
}
