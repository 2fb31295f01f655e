/*
 * Thin facade over the QueueManager singleton: each method fetches the instance per call and
 * forwards to it, with switchQueue mapped to reconnectQueue and startPlay to startStreaming. It
 * holds no state, so the listener's instance and the dialog's instance act alike.
 */
package com.zallevan.client.api;

import android.os.Bundle;

import com.cylara.draterio.widget.PlayerFragment;

import evlaza.net.QueueManager;

public final class CloudAppQueueHelper {

    public final void startPlay(PlayerFragment fragment) {
        QueueManager.getInstance().startStreaming(fragment);
    }

    public final void refusedQueue() {
        QueueManager.getInstance().refuseQueue();
    }

    public final void pollingQueue() {
        QueueManager.getInstance().pollQueue();
    }

    public final void switchQueue(Bundle bundle) {
        QueueManager.getInstance().reconnectQueue(bundle);
    }

    public final void quitQueue() {
        quitQueue(true);
    }

    public final void quitQueue(boolean dismiss) {
        QueueManager.getInstance().quitQueue(dismiss);
    }


}
