/*
 * Collects per-stream frame statistics: each recordFrame call adds to lifetime and per-window byte
 * and frame totals, counts stalls in wall-clock arrival and in pts, and logs rate and bitrate once
 * a report window has elapsed. The decoded and rendered counters are kept apart by onDecoded,
 * onRendered and markRendered and only appear in logs. Fields are public and unsynchronized, so
 * all updates are expected to come from one thread; reset returns everything to the unseeded state
 * that the next frame re-seeds.
 */
package app.media.filter;

import android.os.SystemClock;

import com.cylara.draterio.core.StreamSample;
import com.cylara.utils.Log;

public final class FrameStats {
    public final String tag;
    public final int freezeThresholdMs;
    public long lastPts;
    public long lastTickMs;
    public long byteCount;
    public long frameCount;
    public long ptsFreezeCount;
    public long slowFrameCount;
    public long windowByteCount;
    public long windowFrameCount;
    public long windowStartMs;
    public long windowPtsFreezeCount;
    public long windowSlowFrameCount;
    public long renderedCount;
    public long decodedCount;
    public boolean logEnabled = true;
    public int reportIntervalMs = 30000;

    public FrameStats(String tag, int type) {
        this.tag = tag;
        // Type 1 streams flag a stall after a 200 ms gap; every other type uses 500 ms.
        this.freezeThresholdMs = (type == 1) ? 200 : 500;
    }

    // Record a sample.
    public void recordSample(final StreamSample sample) {
        // The third perf tick serves as the frame's pts, and the bytes still unread in the
        // sample's data buffer are counted as its size.
        recordFrame(sample.perf.ticks[2],
                sample.data.remaining());
    }

    public void recordFrame(long pts, long sample_size) {
        long delta;
        long nowMs = SystemClock.uptimeMillis();

        // Set default value if this is the first frame.
        if (lastTickMs <= 0) {
            // A zero value means unseeded, so the first frame after construction or reset never
            // counts as a stall; a pts of zero or less also re-seeds and hides a gap.
            lastTickMs = nowMs;
        }

        // Set default value if this is the first frame.
        if (lastPts <= 0) {
            lastPts = pts;
        }

        // Set default value if this is the first frame.
        if (windowStartMs <= 0) {
            windowStartMs = nowMs;
        }

        byteCount += sample_size;
        frameCount++;
        windowByteCount += sample_size;
        windowFrameCount++;

        // Compute system time gap
        delta = nowMs - lastTickMs;
        if (delta >= freezeThresholdMs) {
            slowFrameCount++;
            windowSlowFrameCount++;
        }

        // Compute pts gap
        delta = pts - lastPts;
        if (delta >= freezeThresholdMs) {
            ptsFreezeCount++;
            windowPtsFreezeCount++;
        }

        lastTickMs = nowMs;
        lastPts = pts;

        delta = nowMs - windowStartMs;
        // Example: 900 frames and 3,750,000 bytes over 30,010 ms give fps 29 and kbps 999, because
        // bytes times 8 per millisecond equals kilobits per second.
        if (delta > reportIntervalMs) {
            long fps = (windowFrameCount * 1000) / delta;
            long kbps = (windowByteCount * 8) / delta;

            if (logEnabled) {
                // The frame counts are appended only after both decode and render have been seen
                // at least once.
                if ((decodedCount > 0) && (renderedCount > 0)) {
                    Log.info(tag, "frmRate=%d,brKbps=%d,freeze=(%d,%d),(%d,%d),frmCount=(%d,%d,%d)",
                            fps, kbps, slowFrameCount, windowSlowFrameCount, ptsFreezeCount,
                            windowPtsFreezeCount, decodedCount, renderedCount, pendingCount());
                } else {
                    Log.info(tag, "frmRate=%d,brKbps=%d,freeze=(%d,%d),(%d,%d)",
                            fps, kbps, slowFrameCount, windowSlowFrameCount,
                            ptsFreezeCount, windowPtsFreezeCount);
                }
            }

            windowStartMs = nowMs;
            windowByteCount = 0;
            windowFrameCount = 0;
            windowPtsFreezeCount = 0;
            windowSlowFrameCount = 0;
        }
    }

    public void markRendered(String suffix) {
        renderedCount++;
        // The mask logs on every 1024th rendered frame.
        if (logEnabled && ((renderedCount & 0x03FF) == 0)) {
            Log.info(tag, "frmCount=(%d,%d,%d) %s", decodedCount, renderedCount, pendingCount(),
                    suffix);
        }
    }

    public long pendingCount() {
        // Goes negative if rendering is counted more often than decoding.
        return decodedCount - renderedCount;
    }

    public void onDecoded() {
        decodedCount++;
    }

    public void onRendered() {
        renderedCount++;
    }

    public void reset() {
        lastPts = lastTickMs = 0;
        frameCount = byteCount = ptsFreezeCount = slowFrameCount = 0;
        windowByteCount = windowFrameCount = 0;
        windowStartMs = windowPtsFreezeCount = windowSlowFrameCount = 0;
        decodedCount = renderedCount = 0;
    }
}
