package app.di.base;

/**
 * Tells a repeated tap from a fresh one.
 */
public class FastClickUtil {

    public static long lastClickTime;

    public static boolean isFastClick() {
        return isFastClick(1000L);
    }

    /**
     * True when the last accepted tap came less than intervalMs ago; otherwise the tap is
     * accepted and its time kept.
     */
    public static boolean isFastClick(long intervalMs) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < intervalMs) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
