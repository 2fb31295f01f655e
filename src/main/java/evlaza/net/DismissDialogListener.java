/*
 * Click handler that closes the queue dialog and then leaves the queue through the activity's
 * static quitQueue, the same two steps as the close button.
 */
package evlaza.net;

import android.view.View;

import com.zallevan.client.player.AcsQueueDialogActivity;

/**
 * 取消排队
 */
public class DismissDialogListener implements View.OnClickListener {
    public final AcsQueueDialogActivity activity;

    public DismissDialogListener(AcsQueueDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        AcsQueueDialogActivity.quitQueue(activity);
    }
}
