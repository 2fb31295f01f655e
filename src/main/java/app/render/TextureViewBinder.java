/*
 * Passes a View parameter to TextureViewInput.bindView. A non-View or null argument unbinds the
 * current view, and so does any View that is not a TextureView.
 */
package app.render;

import android.view.View;

import app.media.filter.ParamCallback;

public class TextureViewBinder implements ParamCallback {
    public final TextureViewInput textureInput;

    public TextureViewBinder(TextureViewInput textureInput) {
        this.textureInput = textureInput;
    }

    @Override
    public void accept(Object data) {
        if (data instanceof View) {
            textureInput.bindView((View) data);
        } else {
            textureInput.bindView((View) null);
        }
    }
}
