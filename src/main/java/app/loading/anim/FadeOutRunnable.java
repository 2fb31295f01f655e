/*
 * Starts the loading view's fade-out: it stops the GIF view if present, then animates alpha from 1
 * to 0 over 300 ms and lets FadeOutEndListener hide the view when the fade ends.
 */
package app.loading.anim;

import android.animation.ObjectAnimator;

import com.zallevan.client.widget.CloudAppLoadingView;

public class FadeOutRunnable implements Runnable {

    public final CloudAppLoadingView view;

    public FadeOutRunnable(CloudAppLoadingView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.gifView != null)
            view.gifView.stop();
        // Animating the "alpha" property by name goes through View.setAlpha via reflection.
        ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f).setDuration(300);
        fade.addListener(new FadeOutEndListener(view));
        fade.start();
    }
}
