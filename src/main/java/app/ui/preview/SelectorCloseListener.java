/*
 * Click listener that calls finish() on its PreviewSelectorActivity, setting no result or state
 * before the screen closes.
 */
package app.ui.preview;

import android.view.View;

import com.elvevan.telribex.widget.image.PreviewSelectorActivity;

public class SelectorCloseListener implements View.OnClickListener {
    public final PreviewSelectorActivity activity;

    public SelectorCloseListener(PreviewSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
