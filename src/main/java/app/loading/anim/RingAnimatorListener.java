/*
 * Runs once per cycle of the ring animator: it settles the finished frame, stores it as the next
 * cycle's starting point, moves to the next color, and either ends finishing mode by restarting at
 * the normal 1332 ms speed or advances the rotation offset.
 */
package app.loading.anim;

import android.animation.Animator;

public class RingAnimatorListener implements Animator.AnimatorListener {
    public final MaterialProgressDrawable drawable;
    public final MaterialProgressDrawable.Ring ring;

    public RingAnimatorListener(MaterialProgressDrawable drawable, MaterialProgressDrawable.Ring ring) {
        this.drawable = drawable;
        this.ring = ring;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        // Forces the time-1.0 frame that the update listener skips, so the stored starting values
        // are the exact end of this cycle.
        drawable.applyRingTransform(1.0f, ring, true);
        ring.storeStartingValues();

        ring.advanceColor();
        if (drawable.mFinishing) {
            drawable.mFinishing = false;
            // Cancel then start restarts the animator at value 0 with the new duration; starting
            // triggers onAnimationStart, which resets the rotation offset.
            animator.cancel();
            animator.setDuration(1332L);
            animator.start();
            ring.setShowArrow(false);

        } else {
            // Keeps the canvas rotation continuous: the next cycle starts at 216 degrees times the
            // number of completed cycles.
            drawable.mRotationOffset += 1.0f;

        }

    }

    @Override
    public void onAnimationStart(Animator animator) {
        drawable.mRotationOffset = 0.0f;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }
}
