/*
 * Click handler that asks the dialog activity's queue helper to poll the queue again and leaves
 * the dialog open.
 */
package evlaza.net;

import android.view.View;

import com.zallevan.client.player.AcsQueueDialogActivity;

/**
 * 点击刷新
 */
public class PollingClickListener implements View.OnClickListener {

    public final AcsQueueDialogActivity activity;

    public PollingClickListener(AcsQueueDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.queueHelper.pollingQueue();
    }
}
