/*
 * Maps an integer animator's value onto the loading view's progress bar, percent text and sliding
 * thumb, and pauses the player when progress reaches 30% while the view is showing and loading has
 * not finished.
 */
package app.loading.anim;

import android.animation.ValueAnimator;

import com.zallevan.client.widget.CloudAppLoadingView;
import com.cylara.utils.Log;

public class LoadingProgressListener implements ValueAnimator.AnimatorUpdateListener {

    public final CloudAppLoadingView view;

    public LoadingProgressListener(CloudAppLoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        try {
            // An animated value of 2000 is 100%; for example 600 gives 0.3, so progress is 30. The
            // cast assumes the animator produces Integer values.
            float value = ((int) animator.getAnimatedValue()) / 2000f;
            int currentProgress = (int) (value * 100);
            view.progressBar.setProgress(currentProgress);
            view.percentText.setText(currentProgress + "%");
            // The thumb is centred on the filled edge: with a 400 px bar at 0.3 and a 20 px thumb,
            // x = 120 - 10 = 110.
            int offsetX = (int) (view.progressBar.getWidth() * value);
            offsetX = offsetX - view.thumb.getWidth() / 2;
            Log.info("AcsLoadingView", "===xOffset====" + offsetX);
            view.thumb.setX(offsetX);
            // Progress is compared exactly with 30, so the pause is triggered only by updates
            // whose value truncates to 30 percent (600 to 619).
            if (view.isShowing() && 30 == currentProgress && !view.loaded.get()) {
                view.player.pause();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
