/*
 * Callback for the player's confirm dialog. Either button clears the activity's currentDialog
 * reference. Positive also sends message 65365 with no payload through CallbackHub, and negative
 * reapplies the window setup from ScreenUtils.
 */
package app.player;

import com.elvevan.telribex.ui.custom.CustomUiPlayerActivity;

import app.grant.dialog.CallbackHub;
import app.grant.dialog.ConfirmDialog2;

public class PlayerDialogCallback implements ConfirmDialog2.ConfirmDialogListener {

    public final CustomUiPlayerActivity activity;

    public PlayerDialogCallback(CustomUiPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(ConfirmDialog2 dialog) {
        CallbackHub.getInstance().sendMessage(65365, null);
        activity.currentDialog = null;
    }

    @Override
    public void onNegative(ConfirmDialog2 dialog) {
        activity.currentDialog = null;
        ScreenUtils.setupWindow(activity.getWindow());
    }
}
