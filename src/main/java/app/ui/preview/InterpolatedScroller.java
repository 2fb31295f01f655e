/*
 * Scroller built with a quintic ease-out interpolator; setting noAnimation makes startScroll
 * finish instantly.
 */
package app.ui.preview;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/** Scroller with interpolator and animation disabling feature
 */
public class InterpolatedScroller extends Scroller {
    public boolean noAnimation;
    public static final Interpolator interpolator = new Interpolator() {
        @Override public float getInterpolation(float t) {
            // Computes 1 + (t-1)^5, which moves fast at first and slows at the end: t=0 gives 0,
            // t=0.5 gives 0.96875, and t=1 gives 1.
            t -= 1.0f;
            return t * t * t * t * t + 1;
        }
    };

    public InterpolatedScroller(Context context) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        if (noAnimation) {
            // A duration of 0 makes the scroll jump straight to its final position.
            super.startScroll(startX, startY, dx, dy, 0);
        } else {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
