/*
 * Lets the user drag a view, or a separate target view, around the screen, while still treating a
 * quick tap as a click. ACTION_DOWN records the grab offset and start time, ACTION_MOVE
 * repositions within the screen bounds, and ACTION_UP or ACTION_CANCEL optionally snaps to the
 * nearer side edge. All state lives in fields reset at each ACTION_DOWN, so one instance serves
 * one gesture at a time.
 */
package app.player.ui;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.prefs.AppUtils;

public class DraggableViewTouchListener implements View.OnTouchListener {
    /**
     * When true, releasing the view animates it horizontally to the left or right screen edge,
     * whichever its centre is nearer.
     */
    public boolean snapToEdge;
    /**
     * The view to move instead of the touched view; if null, the touched view itself is moved
     */
    public View target;
    /**
     * Offset from the raw touch point to the view's position; keeping it constant during a move
     * holds the grabbed spot under the finger.
     */
    public float offsetX;
    public float offsetY;
    /**
     * Gesture start time, used to treat a release within 200 ms as a tap.
     */
    public long downTime;
    /**
     * Set once any move step shifts the view by at least the edge slop; it blocks the click on
     * release.
     */
    public boolean moved = false;

    /**
     * Constructor, an on-touch listener instance that handles both click and drag functionality.
     */
    public DraggableViewTouchListener(boolean snapToEdge){
        this.snapToEdge = snapToEdge;
        this.target = null;
    }
    public DraggableViewTouchListener(boolean snapToEdge, View target){
        this.snapToEdge = snapToEdge;
        this.target = target;
    }

    @Override
    public boolean onTouch( View v, MotionEvent event) {
        int displayWidth = AppUtils.getScreenWidth(v.getContext());
        int displayHeight = AppUtils.getScreenHeight(v.getContext());
        // The scaled edge slop serves as the movement threshold separating a drag from a tap.
        int edge = ViewConfiguration.get(v.getContext()).getScaledEdgeSlop();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Example: view at x 100 and touch at raw x 150 give offsetX -50; moving the
                // finger to raw x 200 then places the view at 150.
                this.offsetX = (target == null ? v.getX() : target.getX()) - event.getRawX();
                this.offsetY = (target == null ? v.getY() : target.getY()) - event.getRawY();
                this.downTime = System.currentTimeMillis();
                this.moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX() + offsetX;
                float y = event.getRawY() + offsetY;
                // Clamps the position so the view stays fully on screen, from 0 to display size
                // minus view size; on a 1080-wide display a 200-wide view stops at x 880.
                if(x <= 0f) x = 0f;
                if(y <= 0f) y = 0f;
                if(x > displayWidth - (target == null ? v.getWidth() : target.getWidth())) {
                    x = displayWidth - (target == null ? v.getWidth() : target.getWidth());
                }
                if(y > displayHeight - (target == null ? v.getHeight() : target.getHeight())) {
                    y = displayHeight - (target == null ? v.getHeight() : target.getHeight());
                }
                // Compares against the view's current position, so the threshold applies to each
                // move step, not to the distance from the start of the gesture.
                if (Math.abs(x - (target == null ? v.getX() : target.getX())) >= edge
                        || Math.abs(y - (target == null ? v.getY() : target.getY())) >= edge) {
                    this.moved = true;
                }
                if(target == null) {
                    v.setX(x);
                    v.setY(y);
                } else {
                    target.setX(x);
                    target.setY(y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if(this.snapToEdge) {
                    int display_width = AppUtils.getScreenWidth((target == null ? v : target).getContext());
                    float half_width = (target == null ? v.getWidth() : target.getWidth()) / 2;
                    // Targets 0 or display width minus view width; with width 200 at x 500 on a
                    // 1080 display, the centre 600 exceeds 540, so it animates to 880.
                    ObjectAnimator animatorX = ObjectAnimator.ofFloat( target == null ? v : target,
                            "x",
                            (target == null ? v.getX() : target.getX()) + half_width > display_width / 2 ?
                                    display_width - (target == null ? v.getWidth() :
                                            target.getWidth()) : 0);
                    animatorX.setDuration(300).start();
                }

                // A click fires only for ACTION_UP, never for ACTION_CANCEL, and always on the
                // touched view v, even when a separate target was dragged.
                if (event.getAction() == MotionEvent.ACTION_UP
                        && (System.currentTimeMillis() - downTime <= 200) && !moved) {
                    v.performClick();
                }
                break;
        }
        // Every event is consumed, so the view's own click detection never sees the gesture; that
        // is why taps are turned into performClick above.
        return true;
    }

}
