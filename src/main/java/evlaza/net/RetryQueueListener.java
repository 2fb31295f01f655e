/*
 * Click handler that hands its stored bundle to QueueManager.reconnectQueue, which quits the old
 * session and re-enters the queue. The activity argument is not kept.
 */
package evlaza.net;

import android.os.Bundle;
import android.view.View;

import com.zallevan.client.player.AcsQueueDialogActivity;

/**
 * 重试
 */
public class RetryQueueListener implements View.OnClickListener {
    public final Bundle bundle;

    public RetryQueueListener(AcsQueueDialogActivity activity, Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void onClick(View v) {
        QueueManager.getInstance().reconnectQueue(bundle);
    }
}
