/*
 * Takes key and touch events from a bound Android view and forwards them to the dispatcher reached
 * through the UI listener. The constructor registers two named callbacks, "setUICallback" and
 * "bindCameraView", whose adapters set uiCallback and call bindView. Once a view is bound and a
 * listener is set, onKey and onTouch report every event as consumed. The feed method accepts no
 * data and returns false.
 */
package app.camerarecord;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.media.filter.BaseFilter;
import app.cyvevia.TouchDispatcher;
import app.cyvevia.TouchDispatcherHolder;
import app.cyvevia.UiListener;

public final class CameraViewInput extends BaseFilter implements View.OnTouchListener, View.OnKeyListener {
    /**
     * While this is null, onKey and onTouch return false, so the view handles its events itself.
     */
    public UiListener uiCallback;
    public View cameraView;

    public CameraViewInput() {
        super("CameraViewInput", 2, null);

        callbacks.put("setUICallback", new CameraUiCallbackAdapter(this));
        callbacks.put("bindCameraView", new CameraViewAdapter(this));
    }

    /**
     * Attaches this input as key and touch listener of the given view,
     * or detaches it from the current view when {@code customView} is null.
     */
    public static void bindView(final CameraViewInput input, View customView) {
        if (customView != null) {
            // Listeners come off the previous view first, so an old view stops sending events to
            // this input.
            if (input.cameraView != null) {
                input.cameraView.setOnKeyListener(null);
                input.cameraView.setOnTouchListener(null);
            }
            input.cameraView = customView;
            input.cameraView.setOnKeyListener(input);
            input.cameraView.setOnTouchListener(input);
        } else if (input.cameraView != null) {
            input.cameraView.setOnKeyListener(null);
            input.cameraView.setOnTouchListener(null);
            input.cameraView = null;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (uiCallback != null) {
            // the callback is a holder of its dispatcher; the event is routed through that dispatcher
            TouchDispatcher.get(((TouchDispatcherHolder) uiCallback).owner).dispatchKey(event);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (uiCallback != null) {
            // Takes the same route as onKey, but the view is passed on together with the event.
            TouchDispatcher.get(((TouchDispatcherHolder) uiCallback).owner).dispatchTouch(v, event);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean feed(Object data) {
        return false;
    }
}
