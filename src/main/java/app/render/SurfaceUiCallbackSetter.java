/*
 * Stores a UiListener parameter on the SurfaceViewInput so touches are forwarded to it. Any other
 * value, including null, clears the listener and stops that forwarding.
 */
package app.render;

import app.cyvevia.UiListener;

import app.media.filter.ParamCallback;

public class SurfaceUiCallbackSetter implements ParamCallback {
    public final SurfaceViewInput surfaceInput;

    public SurfaceUiCallbackSetter(SurfaceViewInput surfaceInput) {
        this.surfaceInput = surfaceInput;
    }

    @Override
    public void accept(Object data) {
        if (data instanceof UiListener) {
            surfaceInput.uiListener = (UiListener) data;
        } else {
            surfaceInput.uiListener = null;
        }
    }
}
