/*
 * Sets the given view to View.GONE when an animation ends, so it stops taking layout space only
 * after the animation has finished playing.
 */
package app.auth.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.telribex.client.widget.AuthLayout;

public class HideViewListener extends AnimatorListenerAdapter {
    public final View controlBarLayout;

    public HideViewListener(AuthLayout layout, View view) {
        this.controlBarLayout = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.controlBarLayout.setVisibility(View.GONE);
    }
}
