/*
 * Click listener that passes its stored ImageSelectorCustomActivity to the static
 * ImageSelectorCustomActivity.confirmSelection whenever the view it is attached to is clicked.
 */
package app.ui.preview;

import android.view.View;

import com.elvevan.telribex.widget.image.ImageSelectorCustomActivity;

public class ConfirmClickListener implements View.OnClickListener {
    public final ImageSelectorCustomActivity activity;

    public ConfirmClickListener(ImageSelectorCustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ImageSelectorCustomActivity.confirmSelection(activity);
    }
}
