/*
 * Ties a shimmer layout's animation to window attachment: it starts when the watched view is
 * attached and stops when that view is detached.
 */
package j.h.a.shimmer;

import android.view.View;

import com.elvevan.telribex.skeleton.ShimmerLayout;

public class ShimmerAttachListener implements View.OnAttachStateChangeListener {
    public final ShimmerLayout layout;

    public ShimmerAttachListener(ShimmerConfig shimmerConfig, ShimmerLayout shimmerLayout) {
        this.layout = shimmerLayout;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewAttachedToWindow(View view) {
        this.layout.startShimmerAnimation();
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewDetachedFromWindow(View view) {
        this.layout.stopShimmerAnimation();
    }
}
