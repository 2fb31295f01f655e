/*
 * Immutable shimmer settings copied from a builder, plus a ShimmerTarget wrapping the builder's
 * view. The builder's defaults are auto-start on, duration 1000, repeat delay 20, angle 0, and the
 * colorPrimary resource as the base color.
 */
package j.h.a.shimmer;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.elvevan.telribex.R;

public class ShimmerConfig implements ShimmerScreen {
    public final int angle;
    public final int baseColor;
    public final boolean autoStart;
    public final int duration;
    public final int repeatDelay;
    public final ShimmerTarget target;
    public final View view;

    public static class ShimmerConfigBuilder {
        public boolean autoStart = true;
        public int angle;
        public int baseColor;
        public int duration = 1000;
        public int repeatDelay = 20;
        public final View view;

        public ShimmerConfigBuilder(View view) {
            this.view = view;
            // The default base color is resolved through the view's context, so the builder needs
            // a non-null view.
            this.baseColor = ContextCompat.getColor(view.getContext(), R.color.colorPrimary);
        }
    }

    public ShimmerConfig(ShimmerConfigBuilder shimmerConfigBuilder, ShimmerAttachListener shimmerAttachListener) {
        this.view = shimmerConfigBuilder.view;
        this.angle = shimmerConfigBuilder.angle;
        this.autoStart = shimmerConfigBuilder.autoStart;
        this.duration = shimmerConfigBuilder.duration;
        this.repeatDelay = shimmerConfigBuilder.repeatDelay;
        this.baseColor = shimmerConfigBuilder.baseColor;
        // Each config gets its own ShimmerTarget, which captures the view's layout params and id
        // at this moment.
        this.target = new ShimmerTarget(shimmerConfigBuilder.view);
    }
}
