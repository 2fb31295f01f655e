/*
 * Finishes the loading view's fade-out: once the alpha animation ends it hides the view, posts
 * message 5013 to the view's handler if one is set, marks the client singleton inactive and
 * reports the hide through the static CloudAppLoadingView.onHidden hook.
 */
package app.loading.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.zallevan.client.widget.CloudAppLoadingView;

import app.player.ui.CloudClientInternal;

public class FadeOutEndListener extends AnimatorListenerAdapter {

    public final CloudAppLoadingView view;

    public FadeOutEndListener(CloudAppLoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // GONE rather than just alpha 0, so the hidden view no longer takes layout space or
        // touches.
        view.setVisibility(View.GONE);
        // The handler may be null, so the message is sent only when one is attached.
        if (null != view.handler)
            view.handler.obtainMessage(5013).sendToTarget();
        CloudClientInternal.getInstance().setActive(false);
        CloudAppLoadingView.onHidden(view);
    }
}
