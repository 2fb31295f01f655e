/*
 * Applies an orientation parameter to a SurfaceViewInput. Only the low byte of an Integer is used,
 * and zero or the value already stored is ignored. A new value re-sends the window size at once
 * when a view is bound.
 */
package app.render;

import app.media.filter.ParamCallback;

public class SurfaceOrientationSetter implements ParamCallback {
    public final SurfaceViewInput surfaceInput;

    public SurfaceOrientationSetter(SurfaceViewInput surfaceInput) {
        this.surfaceInput = surfaceInput;
    }

    @Override
    public void accept(Object data) {
        if (data instanceof Integer) {
            int orien = ((Integer) data) & 0xff;
            // For example, 0x102 masks to 2 and replaces a stored 1, while 0x100 masks to 0 and is
            // ignored.
            if (orien > 0 && orien != surfaceInput.orientation) {
                surfaceInput.orientation = orien;
                if (surfaceInput.surfaceView != null) {
                    surfaceInput.updateWindowSize(surfaceInput.surfaceView.getWidth(), surfaceInput.surfaceView.getHeight());
                }
            }
        }
    }
}
