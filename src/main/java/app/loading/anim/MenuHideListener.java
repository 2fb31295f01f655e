/*
 * When the menu hide animation ends, hides the menu view if it exists, replaces any queued handler
 * work with a single message 0 and reports the menu closed.
 */
package app.loading.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.zallevan.client.widget.ControlLayout;

public class MenuHideListener extends AnimatorListenerAdapter {

    public final ControlLayout layout;

    public MenuHideListener(ControlLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (null != layout.menuView)
            layout.menuView.setVisibility(View.GONE);
        // Removing everything before sending keeps a single message 0 in the queue, even if
        // earlier ones were pending.
        layout.handler.removeCallbacksAndMessages(null);
        layout.handler.sendEmptyMessage(0);
        layout.notifyMenuClosed();
    }
}
