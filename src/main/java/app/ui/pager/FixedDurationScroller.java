/*
 * Android Scroller that ignores any duration a caller passes and runs every scroll for the time
 * held in its public field, 800 ms unless changed.
 */
package app.ui.pager;

import android.content.Context;
import android.widget.Scroller;

/**
 * Scroller that always scrolls with a fixed duration.
 */
public class FixedDurationScroller extends Scroller {

    public int duration = 800;

    public FixedDurationScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy,
                            int duration) {
        // The duration argument is discarded in favour of this.duration, so a caller's own timing
        // has no effect.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
