/*
 * Click handler for giving up the queue: it finishes the dialog activity first, then calls the
 * activity's static quitQueue with that activity.
 */
package evlaza.net;

import android.view.View;

import com.zallevan.client.player.AcsQueueDialogActivity;

/**
 * 放弃排队
 */
public class ExitDialogListener2 implements View.OnClickListener {

    public final AcsQueueDialogActivity activity;

    public ExitDialogListener2(AcsQueueDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        AcsQueueDialogActivity.quitQueue(activity);
    }
}
