/*
 * Moves a view with the finger and keeps it on screen, while still letting a short tap through as
 * a click. onTouch reads the screen size and touch slop on first use and records the grab offset
 * on down. Each move is clamped and applied. On up or cancel it calls onRelease if snapping is on,
 * then decides whether the touch counts as a click.
 */
package evlaza.net;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.prefs.AppUtils;

/**
 * Touch Listener for drag some View.
 */
public class DraggableTouchListener implements View.OnTouchListener {

    public boolean snapEnabled;
    public View target;
    public float offsetY;
    public float offsetX;
    public long downTime;
    public boolean moved = false;
    /**
     * -1 means not read yet; these are filled on the first touch and then kept.
     */
    public int screenWidth = -1;
    public int screenHeight = -1;
    public int touchSlop = -1;


    public DraggableTouchListener(boolean snapEnabled, View target) {
        this.snapEnabled = snapEnabled;
        this.target = target;
    }

    public void moveTo(View view, float x, float y) {
        view.setX(x);
        view.setY(y);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (-1 == screenWidth || -1 == screenHeight) {
            screenWidth = AppUtils.getScreenWidth(view.getContext());
            screenHeight = AppUtils.getScreenHeight(view.getContext());
        }
        if (-1 == touchSlop) {
            touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        }
        int action = event.getAction();
        // With no target given, the touched view itself is dragged.
        View targetView = this.target == null ? view : this.target;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The offset keeps the grab point under the finger: a view at x 100 touched at raw
                // x 150 gets offset -50, so raw x 300 later puts it at 250.
                offsetX = targetView.getX() - event.getRawX();
                offsetY = targetView.getY() - event.getRawY();

                downTime = System.currentTimeMillis();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float newX = event.getRawX() + offsetX;
                float newY = event.getRawY() + offsetY;
                if (newX <= 0f) {
                    newX = 0f;
                }
                if (newY <= 0f) {
                    newY = 0f;
                }
                // Clamping keeps the whole view on screen: a screen width of 1080 and a view width
                // of 200 cap x at 880.
                float maxTargetX = screenWidth - targetView.getWidth();
                if (newX > maxTargetX) {
                    newX = maxTargetX;
                }
                float maxTargetY = screenHeight - targetView.getHeight();
                if (newY > maxTargetY) {
                    newY = maxTargetY;
                }

                // The distance is measured from the view's current position, not from the down
                // point, so only a single move step of at least touchSlop pixels marks a drag.
                if (Math.abs(newX - targetView.getX()) >= touchSlop
                        || Math.abs(newY - targetView.getY()) >= touchSlop) {
                    moved = true;
                }
                moveTo(targetView, newX, newY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (snapEnabled) {
                    onRelease(targetView);
                }
                long now = System.currentTimeMillis();
                // Only a release of 200 ms or less that never counted as a drag becomes a click.
                if (event.getAction() == MotionEvent.ACTION_UP && now - downTime <= 200 && !moved) {
                    view.performClick();
                }
                break;
        }
        // Every event is consumed, so the view's own click handling runs only through
        // performClick.
        return true;

    }


    /**
     * Called when the drag ends while snapping is enabled; this class has no implementation.
     *
     * @param targetView the dragged view.
     */
    public void onRelease(View targetView) {
        throw null;
    }
}
