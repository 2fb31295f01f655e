/*
 * A dialog action that leaves the player: it ignores the dialog and calls exitPlayer on the stored
 * activity, passing 0.
 */
package evlaza.net;

import android.app.Dialog;

import com.zallevan.client.player.CloudAppPlayerActivity;

public class ExitDialogListener implements PlayDialog.DialogListener {


    public final CloudAppPlayerActivity activity;

    public ExitDialogListener(CloudAppPlayerActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAction(Dialog dialog) {
        CloudAppPlayerActivity.exitPlayer(activity, 0);
    }
}
