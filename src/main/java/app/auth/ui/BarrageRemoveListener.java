/*
 * Removes one barrage item view from its BarrageView once that item's animation ends. The end
 * callback cancels the stored ObjectAnimator, clears any view animation still on the item and only
 * then detaches it, so each entry leaves the container after its run.
 */
package app.auth.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.telribex.client.widget.BarrageView;

public class BarrageRemoveListener extends AnimatorListenerAdapter {
    public final ObjectAnimator anim;
    public final View barrageItem;
    public final BarrageView barrageView;

    public BarrageRemoveListener(BarrageView view, ObjectAnimator objectAnimator, View item) {
        this.barrageView = view;
        this.anim = objectAnimator;
        this.barrageItem = item;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.anim.cancel();
        this.barrageItem.clearAnimation();
        this.barrageView.removeView(this.barrageItem);
    }
}
