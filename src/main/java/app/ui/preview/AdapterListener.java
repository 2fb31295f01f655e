/*
 * Implements ImageSelectorAdapter.Listener and only stores the ImageSelectorCustomActivity it is
 * built with; no callbacks are overridden here.
 */
package app.ui.preview;

import com.elvevan.telribex.widget.image.ImageSelectorAdapter;
import com.elvevan.telribex.widget.image.ImageSelectorCustomActivity;

public class AdapterListener implements ImageSelectorAdapter.Listener {
    public final ImageSelectorCustomActivity activity;

    public AdapterListener(ImageSelectorCustomActivity activity) {
        this.activity = activity;
    }
}
