/*
 * Simulates a tap on an EditText by dispatching a down event and then an up event, each built from
 * the current uptime.
 */
package app.ui.runnables;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

public final class EditTextClicker implements Runnable {

    public final EditText editText;

    public EditTextClicker(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        long now = SystemClock.uptimeMillis();
        MotionEvent pressed;
        // The event time is 100 ms after the down time, and the position is (width, height), the
        // view's bottom-right corner in its own coordinates.
        pressed = MotionEvent.obtain(now,
                now + 100L,
                MotionEvent.ACTION_DOWN,
                this.editText.getWidth(),
                this.editText.getHeight(),
                0);
        this.editText.dispatchTouchEvent(pressed);
        now = SystemClock.uptimeMillis();
        MotionEvent released = MotionEvent.obtain(now,
                now + 100L,
                MotionEvent.ACTION_UP,
                this.editText.getWidth(),
                this.editText.getHeight(),
                0);
        this.editText.dispatchTouchEvent(released);
    }
}
