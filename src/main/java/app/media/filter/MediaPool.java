/*
 * Holds process-wide pools of frame samples, perf records and byte buffers. drainQueues empties a
 * caller's queue and sorts each element into the pool of its type.
 */
package app.media.filter;

import com.cylara.draterio.core.AcsStatistic;
import com.cylara.draterio.core.FrameSample;
import com.cylara.utils.Log;

import app.util.ErrorReporter;

import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class MediaPool {
    /**
     * Frame sample queue.
     */
    public final static Queue<FrameSample> frameQueue = new LinkedBlockingQueue<>();

    /**
     * Performance data queue.
     */
    public final static Queue<AcsStatistic.AcsPerf> perfQueue = new ConcurrentLinkedQueue<>();

    /**
     * Buffer queue.
     */
    public final static Queue<ByteBuffer> bufferQueue = new ConcurrentLinkedQueue<>();

    /**
     * Polls until the queue is empty; elements of any other type are removed and dropped.
     */
    public static void drainQueues(Queue arrayQueue) {
        Object object = arrayQueue.poll();
        while (object != null) {
            if (object instanceof FrameSample) {
                FrameSample frameSample = (FrameSample) object;
                frameQueue.offer(frameSample);
            } else if (object instanceof AcsStatistic.AcsPerf) {
                AcsStatistic.AcsPerf acsPerf = (AcsStatistic.AcsPerf) object;
                perfQueue.offer(acsPerf);
            } else if (object instanceof ByteBuffer) {
                ByteBuffer byteBuffer = (ByteBuffer) object;
                bufferQueue.offer(byteBuffer);
            }

            object = arrayQueue.poll();
        }
    }

    public static void logQueueSizes(){
        // On the concurrent queues, size walks every element.
        Log.info("Mempool", ErrorReporter.newBuilder("mFrameQueue.size() = ")
                .append(frameQueue.size()).toString());
        Log.info("Mempool", "mPerfQueue.size() = " + perfQueue.size());
        Log.info("Mempool", "mBufferQueue.size() = " + bufferQueue.size());
    }
}
