/*
 * Back button listener that sets the preview activity's confirmed flag to true before finishing
 * it, whereas PreviewCloseListener finishes without setting it.
 */
package app.ui.preview;

import android.view.View;

import com.elvevan.telribex.widget.image.PreviewCustomActivity;

public class PreviewBackListener implements View.OnClickListener {
    public final PreviewCustomActivity activity;

    public PreviewBackListener(PreviewCustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmed = true;
        activity.finish();
    }
}
