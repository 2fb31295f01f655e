/*
 * Click handler for retrying. It clears every pending message and callback on the dialog's
 * handler, switches back to the queuing view, and then refuses and polls again through the queue
 * helper.
 */
package evlaza.net;

import android.view.View;

import com.zallevan.client.player.AcsQueueDialogActivity;

/**
 * 重试
 */
public class RetryPollingListener implements View.OnClickListener {
    public final AcsQueueDialogActivity activity;

    public RetryPollingListener(AcsQueueDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handler.removeCallbacksAndMessages(null);
        activity.showQueuingView();
        activity.queueHelper.refusedQueue();
        activity.queueHelper.pollingQueue();
    }
}
