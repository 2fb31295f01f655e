/*
 * Finishes the PreviewCustomActivity on click without touching its confirmed flag, so leaving this
 * way differs from PreviewBackListener.
 */
package app.ui.preview;

import android.view.View;

import com.elvevan.telribex.widget.image.PreviewCustomActivity;

public class PreviewCloseListener implements View.OnClickListener {
    public final PreviewCustomActivity activity;

    public PreviewCloseListener(PreviewCustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
