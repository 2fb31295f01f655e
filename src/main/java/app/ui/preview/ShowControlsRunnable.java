/*
 * Runnable that brings the preview's top and bottom bars back into view by animating each one from
 * its current translationY to 0 over 300 ms. The top bar is made VISIBLE when its animation
 * starts, which undoes the GONE set by HideAnimatorListener. Both animations start together.
 */
package app.ui.preview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.elvevan.telribex.widget.image.PreviewCustomActivity;

public class ShowControlsRunnable implements Runnable {
    public final PreviewCustomActivity activity;

    public ShowControlsRunnable(PreviewCustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // When topBar is null nothing runs, so the bottom bar stays where it is as well.
        if (activity.topBar != null) {
            // Because it starts from the current translation, a bar that is only partly hidden
            // slides just the remaining distance.
            ObjectAnimator oa = ObjectAnimator.ofFloat(activity.topBar, "translationY",
                    activity.topBar.getTranslationY(),
                    0).setDuration(300);
            oa.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // topBar is checked again because it may have become null by the time the
                    // animation starts.
                    if (activity.topBar != null) activity.topBar.setVisibility(View.VISIBLE);
                }

            });
            oa.start();
            oa = ObjectAnimator.ofFloat(activity.bottomBar, "translationY",
                    activity.bottomBar.getTranslationY(),
                    0).setDuration(300);
            oa.start();
        }
    }
}
