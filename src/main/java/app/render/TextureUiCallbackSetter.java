/*
 * Stores a UiListener parameter on the TextureViewInput so touches are forwarded to it. Any other
 * value, including null, clears the listener and stops that forwarding.
 */
package app.render;

import app.cyvevia.UiListener;

import app.media.filter.ParamCallback;

public class TextureUiCallbackSetter implements ParamCallback {
    public final TextureViewInput textureInput;

    public TextureUiCallbackSetter(TextureViewInput textureInput) {
        this.textureInput = textureInput;
    }

    @Override
    public void accept(Object data) {
        if (data instanceof UiListener) {
            textureInput.uiListener = (UiListener) data;
        } else {
            textureInput.uiListener = null;
        }
    }
}
