package app.core.base.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets through one click per interval: taps that follow the last accepted
 * one within 500 ms are dropped, so a double tap does not start the same work twice.
 */
public abstract class SafeClickListener implements View.OnClickListener {

    public static final long MIN_INTERVAL = 500;

    public long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            onSafeClick(v);
        }
    }

    public abstract void onSafeClick(View v);
}
