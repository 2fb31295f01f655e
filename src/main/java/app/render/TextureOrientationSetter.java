/*
 * Applies an orientation parameter to a TextureViewInput. Only the low byte of an Integer is used,
 * and zero or the value already stored is ignored. A new value re-sends the window size at once
 * when a view is bound.
 */
package app.render;

import app.media.filter.ParamCallback;

public class TextureOrientationSetter implements ParamCallback {
    public final TextureViewInput textureInput;

    public TextureOrientationSetter(TextureViewInput textureInput) {
        this.textureInput = textureInput;
    }

    @Override
    public void accept(Object data) {
        if (data instanceof Integer) {
            int orien = ((Integer) data) & 0xff;
            // For example, 0x102 masks to 2 and replaces a stored 1, while 0x100 masks to 0 and is
            // ignored.
            if (orien > 0 && orien != textureInput.orientation) {
                textureInput.orientation = orien;
                if (textureInput.textureView != null) {
                    textureInput.updateWindowSize(textureInput.textureView.getWidth(), textureInput.textureView.getHeight());
                }
            }
        }
    }
}
