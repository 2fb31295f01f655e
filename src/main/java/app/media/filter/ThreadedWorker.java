/*
 * Runs a filter on its own thread: configure starts the thread once, which calls onLoopStart, then
 * calls processItem again and again until stopped or interrupted, then calls onLoopEnd. release
 * stops and joins that thread. feed always refuses items, so subclasses must get their work
 * elsewhere.
 */
package app.media.filter;

import android.os.Bundle;
import android.os.SystemClock;

import com.cylara.utils.Log;

import java.io.IOException;

import org.json.JSONException;

public abstract class ThreadedWorker extends BaseFilter implements Runnable {
    /**
     * Worker thread
     */
    public Thread worker;

    /**
     * Initialize filter.
     *
     * @param name       Name.
     * @param queueDepth Queue depth.
     * @param previous   Previous filter.
     */
    public ThreadedWorker(String name, int queueDepth, Filter previous) {
        super(name, queueDepth, previous);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean feed(Object object) {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void configure(Bundle param) {
        muted = false;
        stopped = false;
        config = new Bundle(param);

        if (worker == null) {
            // The thread is only created when none exists, so a second configure refreshes the
            // config but keeps the running loop.
            worker = new Thread(this, name);
            worker.start();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void release() {
        if (worker != null) {
            try {
                // Setting stopped before the interrupt is what ends the loop: an interrupt that
                // surfaces as an InterruptedException inside processItem is swallowed and clears
                // the thread's flag, leaving stopped as the only exit.
                stopped = true;
                long start = SystemClock.uptimeMillis();

                Log.info(name, tag + "[Thread] quit.");
                worker.interrupt();
                // Blocks until onLoopEnd has finished; errors here are ignored and the field is
                // cleared regardless.
                worker.join();

                long spent = SystemClock.uptimeMillis() - start;
                Log.info(name, tag + "[Thread] exit. t=" + spent);
            } catch (Exception e) {
                // do nothing
            } finally {
                worker = null;
            }
        }
    }

    @Override
    public void run() {
        onLoopStart();
        while (!stopped && !Thread.currentThread().isInterrupted()) {
            try {
                // Any exception from processItem is discarded and the loop goes on to the next
                // item.
                processItem();
            } catch (Exception e) {
                // Do nothing here.
            }
        }
        onLoopEnd();
    }

    public abstract void processItem() throws IOException, InterruptedException, JSONException;

    public abstract void onLoopStart();

    public abstract void onLoopEnd();
}
