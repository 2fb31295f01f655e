/*
 * Click handler that closes the queue dialog and, when the current queue listener is the default
 * UI listener, tells it that queuing continues in the background.
 */
package evlaza.net;

import android.view.View;

import com.zallevan.client.api.CloudAppDefaultQueueUiListener;
import com.zallevan.client.api.CloudAppQueueListener;
import com.zallevan.client.player.AcsQueueDialogActivity;

/**
 * 后台等待
 */
public class BackgroundQueueListener implements View.OnClickListener {
    public final AcsQueueDialogActivity activity;

    public BackgroundQueueListener(AcsQueueDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        CloudAppQueueListener listener = QueueManager.getInstance().getQueueListener();
        // Other listener types get no background notice, and only the dialog closes.
        if (listener instanceof CloudAppDefaultQueueUiListener) {
            CloudAppDefaultQueueUiListener defaultQueueUiListener = (CloudAppDefaultQueueUiListener) listener;
            defaultQueueUiListener.onQueuingBackground();
        }
    }
}
