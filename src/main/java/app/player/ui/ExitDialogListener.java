/*
 * Click callback for a TipDialog that finishes the player activity; the dialog passed in is not
 * used.
 */
package app.player.ui;

import androidx.appcompat.app.AlertDialog;

import com.telribex.client.player.TelriBexPlayerActivity;

public class ExitDialogListener implements TipDialog.ButtonCallback {

    public final TelriBexPlayerActivity activity;

    public ExitDialogListener(TelriBexPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(AlertDialog dialog) {
        this.activity.finish();
    }
}
