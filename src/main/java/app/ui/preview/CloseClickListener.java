/*
 * Click listener that finishes the ImageSelectorCustomActivity passed to its constructor, closing
 * that screen with no other handling of the click.
 */
package app.ui.preview;

import android.view.View;

import com.elvevan.telribex.widget.image.ImageSelectorCustomActivity;

public class CloseClickListener implements View.OnClickListener {
    public final ImageSelectorCustomActivity activity;

    public CloseClickListener(ImageSelectorCustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
