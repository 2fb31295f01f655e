/*
 * Pairs a view with its own copy of a touch event, made with MotionEvent.obtain, so the copy stays
 * valid after the original is recycled.
 */
package app.media.filter;

import android.view.MotionEvent;
import android.view.View;

public final class TouchSnapshot {
    public final MotionEvent event;
    public final View view;

    public TouchSnapshot(View view, MotionEvent event) {
        this.view = view;
        this.event = MotionEvent.obtain(event);
    }
}
