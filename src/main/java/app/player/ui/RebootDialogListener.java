/*
 * Click callback for a TipDialog that sends a reboot action through EvlaZa.extend, then leaves the
 * player via exitActivity; the dialog is ignored.
 */
package app.player.ui;

import androidx.appcompat.app.AlertDialog;

import com.telribex.client.player.TelriBexPlayerActivity;
import com.cylara.draterio.adapter.EvlaZa;

public class RebootDialogListener implements TipDialog.ButtonCallback {

    public final TelriBexPlayerActivity activity;

    public RebootDialogListener(TelriBexPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(AlertDialog dialog) {
        EvlaZa.extend("{\"action\":\"reboot\"}");
        this.activity.exitActivity();
    }
}
