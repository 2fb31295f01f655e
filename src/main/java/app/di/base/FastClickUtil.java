package app.di.base;

/**
 * Guards against repeated taps: a tap within the interval after the last accepted one counts as a
 * fast click and is to be ignored. One timestamp is shared by every caller.
 */
public class FastClickUtil {

    /** Default interval between accepted taps, in milliseconds. */
    public static final long MIN_CLICK_INTERVAL = 1000L;

    public static long lastClickTime;

    public static boolean isFastClick() {
        return isFastClick(MIN_CLICK_INTERVAL);
    }

    /**
     * True when the last accepted tap is less than interval ms ago; otherwise the tap is accepted
     * and its time kept.
     */
    public static synchronized boolean isFastClick(long interval) {
        long now = System.currentTimeMillis();
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
