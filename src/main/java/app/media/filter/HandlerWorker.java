package app.media.filter;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import com.cylara.utils.Log;

public abstract class HandlerWorker extends BaseFilter implements Handler.Callback {
    /**
     * Handler bound to the handler thread.
     */
    public Handler handler;

    /**
     * Handler thread.
     */
    public HandlerThread handlerThread;

    /**
     * Initialize filter.
     *
     * @param name       Name.
     * @param queueDepth Queue depth.
     * @param previous   Previous filter.
     */
    public HandlerWorker(String name, int queueDepth, Filter previous) {
        super(name, queueDepth, previous);
    }

    public abstract void onThreadReady();

    public abstract void onThreadFinished();

    /**
     * {@inheritDoc}
     */
    @Override
    public void configure(Bundle param) {
        muted = false;
        stopped = false;
        config = new Bundle(param);

        // The thread and handler are created once. getLooper() waits for the looper to exist.
        // onThreadReady() runs on the new thread and may run before handler is assigned, so it
        // must not depend on handler.
        if (handlerThread == null) {
            handlerThread = new HandlerThread(name) {
                @Override
                public void onLooperPrepared() {
                    HandlerWorker.this.onThreadReady();
                }

                @Override
                public void run() {
                    Log.info(HandlerWorker.this.name, HandlerWorker.this.tag + "[HandlerThread] run.");
                    super.run();
                    // Runs on the handler thread after the looper has quit.
                    HandlerWorker.this.onThreadFinished();
                }
            };
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper(), this);
        }
    }

    public final Handler getHandler() {
        return handler;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void release() {
        if (handlerThread != null) {
            try {
                stopped = true;
                long start = SystemClock.uptimeMillis();

                Log.info(name, tag + "[HandlerThread] quit.");
                // Pending messages are dropped instead of run. The second clear after join drops
                // anything posted during shutdown. join() also waits for onThreadFinished().
                handler.removeCallbacksAndMessages(null);
                handlerThread.quit();
                handlerThread.interrupt();
                handlerThread.join();
                handler.removeCallbacksAndMessages(null);

                long spent = SystemClock.uptimeMillis() - start;
                Log.info(name, tag + "[HandlerThread] exit. t=" + spent);
            } catch (Exception e) {
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
            } finally {
                handlerThread = null;
                handler = null;
            }
        }
    }

    /**
     * Send one message.
     */
    public final void post(int what) {
        // Send as soon as possible.
        sendMessageDelayed(Message.obtain(null, what), 0);
    }

    public final boolean hasPendingMessage(int what) {
        // Threaded handler is valid when it's non-null and its thread is alive.
        Handler h = this.handler;
        HandlerThread t = handlerThread;
        boolean validWhen = (h != null) && (t != null) && t.isAlive();
        return validWhen && h.hasMessages(what);
    }

    /**
     * Replace any pending message with the same what and send this one after the delay.
     */
    public final void sendMessageDelayed(Message message, long delayMillis) {
        // Threaded handler is valid when it's non-null and its thread is alive.
        Handler h = this.handler;
        HandlerThread t = handlerThread;
        if ((h != null) && (t != null) && t.isAlive()) {
            // At most one message per what is pending. A new send replaces the old one and
            // restarts its delay, so repeated posts coalesce. Sends are dropped when the thread is
            // not alive.
            h.removeMessages(message.what);
            h.sendMessageDelayed(message, delayMillis);
        }
    }

    /**
     * Send one message delayed.
     */
    public final void postDelayed(int what, long millis) {
        sendMessageDelayed(Message.obtain(null, what), millis);
    }
}
