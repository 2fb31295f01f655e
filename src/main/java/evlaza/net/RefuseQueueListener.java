/*
 * Click handler that closes the dialog, has the queue helper refuse, and then quits the queue
 * through the activity's static quitQueue, in that order.
 */
package evlaza.net;

import android.view.View;

import com.zallevan.client.player.AcsQueueDialogActivity;

/**
 * 放弃优选，并退出排队令牌
 */
public class RefuseQueueListener implements View.OnClickListener {
    public final AcsQueueDialogActivity activity;

    public RefuseQueueListener(AcsQueueDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.queueHelper.refusedQueue();
        AcsQueueDialogActivity.quitQueue(activity);
    }
}
