/*
 * Makes the floating control draggable and keeps its menu view following it, creating the menu on
 * first move. Touches pass through untouched while the layout is disabled, and releasing the drag
 * clears pending handler work, sends message 0 and reports the menu closed.
 */
package app.loading.anim;

import android.view.MotionEvent;
import android.view.View;

import com.zallevan.client.widget.ControlLayout;

import evlaza.net.DraggableTouchListener;
import app.prefs.AppUtils;

public class MenuDragCallback extends DraggableTouchListener {

    public final ControlLayout menuLayout;

    public MenuDragCallback(ControlLayout layout, boolean b, View view) {
        super(b, view);
        this.menuLayout = layout;

    }

    @Override
    public void moveTo(View view, float x, float y) {
        super.moveTo(view, x, y);
        // The menu view is created lazily, on the first drag, when it does not exist yet.
        if (null == menuLayout.menuView)
            menuLayout.createMenuView();

        // Vertically centres the menu on the control and places it 20 dp to the right of the new
        // x.
        menuLayout.menuView.setY(y + menuLayout.getHeight() / 2 - menuLayout.menuHeight / 2);
        menuLayout.menuView.setX(x + AppUtils.dpToPx(menuLayout.getContext(), 20));
    }

    @Override
    public boolean onTouch(View view, MotionEvent pressedEvent) {
        // Returning false while disabled leaves the event for other listeners; otherwise it is
        // always consumed.
        if (!menuLayout.enabled.get())
            return false;
        super.onTouch(view, pressedEvent);
        return true;
    }

    @Override
    public void onRelease(View view) {
        // Pending callbacks and messages are cleared first, so the message sent next is the only
        // one queued.
        menuLayout.handler.removeCallbacksAndMessages(null);
        menuLayout.handler.sendEmptyMessage(0);
        menuLayout.notifyMenuClosed();
    }
}
