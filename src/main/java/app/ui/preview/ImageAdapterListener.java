/*
 * Implements MyImageAdapter.Listener and only keeps a reference to the PreviewCustomActivity it
 * was created for; no callbacks are overridden here.
 */
package app.ui.preview;

import com.elvevan.telribex.widget.image.MyImageAdapter;
import com.elvevan.telribex.widget.image.PreviewCustomActivity;

public class ImageAdapterListener implements MyImageAdapter.Listener {
    public final PreviewCustomActivity activity;

    public ImageAdapterListener(PreviewCustomActivity activity) {
        this.activity = activity;
    }
}
