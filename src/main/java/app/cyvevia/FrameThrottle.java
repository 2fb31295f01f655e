package app.cyvevia;

import com.cylara.draterio.core.FrameSample;

/**
 * Drops audio frames while the play queue lags: above maxQueue queued frames every other frame is
 * skipped until the queue is back at or below it.
 */
public class FrameThrottle {

    public int maxQueue = 10;
    private boolean skipNext = false;

    public boolean shouldPlay(FrameSample frame, int queued) {
        if (queued <= maxQueue) {
            skipNext = false;
            return true;
        }
        skipNext = !skipNext;
        return !skipNext;
    }
}
