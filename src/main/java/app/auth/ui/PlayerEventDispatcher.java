/*
 * Process-wide hub that fans player events out to registered PlayerEventListener objects. A lazily
 * created singleton holds a synchronized listener list; addListener and removeListener ignore
 * nulls and duplicates, and every dispatch method loops over a snapshot copy so a listener can add
 * or remove listeners from inside its callback. dispatchMessage parses a status string and keeps
 * the last parsed value across calls to flag when it climbs to 100 or more.
 */
package app.auth.ui;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class PlayerEventDispatcher {
    /**
     * Value from the previous accepted message; starting at 0 means the first message with 100 or
     * more is flagged as a recovery.
     */
    public int lastValue = 0;
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public volatile static PlayerEventDispatcher instance;

    public List<PlayerEventListener> listeners = Collections.synchronizedList(new LinkedList<>());

    public static PlayerEventDispatcher getInstance() {
        if (instance == null) {
            synchronized (PlayerEventDispatcher.class) {
                if (instance == null) {
                    instance = new PlayerEventDispatcher();
                }
            }
        }
        return instance;
    }

    public void start() {
        for (PlayerEventListener listener : new ArrayList<>(listeners)) {
            if (listener == null) {
                continue;
            }
            listener.start();
        }
    }

    public void removeListener(PlayerEventListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners.contains(listener)) listeners.remove(listener);
    }

    public void addListener(PlayerEventListener listener) {
        if (listener == null) {
            return;
        }
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void stop() {
        for (PlayerEventListener listener : new ArrayList<>(listeners)) {
            if (listener == null) {
                continue;
            }
            listener.stop();
        }
    }

    public void dispatchMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // -1 marks "not parsed" and is rejected by the value >= 0 check, so nothing is dispatched
        // then.
        int value = -1;
        String deviceVendor = "";
        // Fields are separated by ", "; malformed messages leave the defaults in place
        try {
            String[] arr = message.split(", ");
            // Example: "a, b, vendor:X, stats:1,2,57" splits on ", " into four parts; part 2 gives
            // "X", and part 3 keeps its plain commas, so after ":" then "," the third item gives
            // 57; a non-number there is caught and leaves -1.
            deviceVendor = arr[2].split(":")[1];
            value = Integer.valueOf(arr[3].split(":")[1].split(",")[2]);
        } catch (Exception ignored) {

        }
        boolean lossRecovered = false;
        if (!TextUtils.isEmpty(deviceVendor)) {
            if (value >= 0) {
                // Reported only when the value rises from below 100 to 100 or more
                if (value >= 100 && lastValue < 100) {
                    lossRecovered = true;
                }
                // Only messages that pass both checks update lastValue, e.g. values 80, 100, 120
                // flag only the 100.
                lastValue = value;

                for (PlayerEventListener listener : new ArrayList<>(listeners)) {
                    if (listener == null) {
                        continue;
                    }
                    listener.onMessage(message, deviceVendor, lossRecovered);
                }
            }
        }
    }

    public void dispatchMute(boolean ignore) {
        for (PlayerEventListener listener : new ArrayList<>(listeners)) {
            if (listener == null) {
                continue;
            }
            listener.setMuteView(ignore);
        }
    }

    public void dispatchVisible(boolean visible) {
        for (PlayerEventListener listener : new ArrayList<>(listeners)) {
            if (listener == null) {
                continue;
            }
            listener.onVisibilityChange(visible);
        }
    }

    public void dispatchOrientation(int orientation) {
        for (PlayerEventListener listener : new ArrayList<>(listeners)) {
            if (listener == null) {
                continue;
            }
            listener.onOrientationChange(orientation);
        }
    }
}
