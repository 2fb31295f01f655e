/*
 * Mirrors an AppBarLayout's offset into two BoundaryListener flags: expanded when the offset is
 * zero or more, collapsed when it cancels the scroll range, e.g. range 300 at offset -300.
 */
package app.refresh.util;

import com.google.android.material.appbar.AppBarLayout;

import app.refresh.impl.BoundaryListener;
import app.refresh.listener.BaseListener;

public final class OffsetChangeListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Must be a BoundaryListener, since every offset change casts it.
     */
    public final BaseListener listener;

    public OffsetChangeListener(BaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        ((BoundaryListener)listener).appBarExpanded = offset >= 0;
        ((BoundaryListener)listener).appBarCollapsed = appBarLayout.getTotalScrollRange() + offset <= 0;
    }

}
