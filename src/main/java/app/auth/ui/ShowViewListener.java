/*
 * Sets the given view to View.VISIBLE as soon as an animation starts, so the view can be seen from
 * the animation's first frame instead of appearing afterwards.
 */
package app.auth.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.telribex.client.widget.AuthLayout;

public class ShowViewListener extends AnimatorListenerAdapter {
    public final View controlBarLayout;

    public ShowViewListener(AuthLayout layout, View view) {
        this.controlBarLayout = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.controlBarLayout.setVisibility(View.VISIBLE);
    }
}
