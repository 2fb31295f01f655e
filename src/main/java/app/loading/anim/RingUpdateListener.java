/*
 * Drives the ring on each animator frame: it reads the float progress, blends the color, updates
 * trims and rotation, then asks the drawable to redraw.
 */
package app.loading.anim;

import android.animation.ValueAnimator;

public class RingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MaterialProgressDrawable drawable;
    public final MaterialProgressDrawable.Ring ring;

    public RingUpdateListener(MaterialProgressDrawable drawable, MaterialProgressDrawable.Ring ring) {
        this.drawable = drawable;
        this.ring = ring;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator was built with ValueAnimator.ofFloat, so the animated value is a Float in
        // 0..1.
        float valueAnimatorValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // Color is blended before the transform so both reflect the same frame.
        drawable.blendRingColor(valueAnimatorValue, ring);
        drawable.applyRingTransform(valueAnimatorValue, ring, false);
        // Without this the new trims and rotation would not be painted until something else
        // invalidates the drawable.
        this.drawable.invalidateSelf();
    }
}
