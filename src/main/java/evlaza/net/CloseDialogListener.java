/*
 * Click handler that finishes the queue dialog activity and then leaves the queue through the
 * activity's static quitQueue, passing that activity.
 */
package evlaza.net;

import android.view.View;

import com.zallevan.client.player.AcsQueueDialogActivity;

/**
 * 关闭
 */
public class CloseDialogListener implements View.OnClickListener {
    public final AcsQueueDialogActivity activity;

    public CloseDialogListener(AcsQueueDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        AcsQueueDialogActivity.quitQueue(activity);
    }
}
