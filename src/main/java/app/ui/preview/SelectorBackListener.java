/*
 * Click listener that finishes the PreviewSelectorActivity it holds; like SelectorCloseListener,
 * it does nothing but call finish().
 */
package app.ui.preview;

import android.view.View;

import com.elvevan.telribex.widget.image.PreviewSelectorActivity;

public class SelectorBackListener implements View.OnClickListener {
    public final PreviewSelectorActivity activity;

    public SelectorBackListener(PreviewSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
