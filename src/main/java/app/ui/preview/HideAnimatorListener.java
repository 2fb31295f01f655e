/*
 * Animator listener that, once an animation ends, sets the preview activity's top bar to GONE so
 * that it no longer takes up layout space.
 */
package app.ui.preview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.elvevan.telribex.widget.image.PreviewCustomActivity;

public class HideAnimatorListener extends AnimatorListenerAdapter {
    public final PreviewCustomActivity activity;

    public HideAnimatorListener(PreviewCustomActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // topBar may be null; the check skips the hide instead of throwing.
        if (activity.topBar != null) activity.topBar.setVisibility(View.GONE);
    }
}
