/*
 * Records a view's layout params and id, and tracks which view currently occupies its slot.
 * currentView starts as the view itself, n starts at 0, and shimmerView starts null.
 */
package j.h.a.shimmer;

import android.view.View;
import android.view.ViewGroup;

public class ShimmerTarget {
    public final int id;
    public int n;
    public final ViewGroup.LayoutParams layoutParams;
    public ViewGroup parentView;
    public View shimmerView;
    public View currentView;
    public final View view;

    public ShimmerTarget(View view) {
        this.n = 0;
        this.view = view;
        // Captured once at construction; this is null if the view has no layout params yet, for
        // example before it is added to a parent.
        this.layoutParams = view.getLayoutParams();
        this.currentView = view;
        this.id = view.getId();
    }

    public View getShimmerView() {
        return this.shimmerView;
    }
}
