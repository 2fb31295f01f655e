/*
 * Holds a frame rate; setFps clamps it to at least 1, so 0 or a negative value stores 1.
 */
package app.media.filter;

import android.os.SystemClock;

public final class FrameRateLimiter {
    public long fps;

    public void setFps(int frameRate) {
        fps = frameRate >= 1 ? frameRate : 1;
        long frameGap = 1000 / fps;
        SystemClock.uptimeMillis();
    }

}
