/*
 * Reapplies immersive mode whenever a TipDialog closes, by whatever route, so the screen behind it
 * returns to full-screen.
 */
package app.player.ui;

import android.app.Activity;
import android.content.DialogInterface;

import app.prefs.AppUtils;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final TipDialog dialog;

    /**
     * Constructor
     */
    public DialogDismissListener(TipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        // Uses the owning Activity's window when the dialog's context is an Activity, otherwise
        // the dialog's own window, which also covers a null context.
        AppUtils.setImmersiveMode( dialog.context == null
                        || ! ((dialog.context instanceof Activity)) ?
                                dialog.dialog.getWindow() :
                                ((Activity) dialog.context).getWindow() );
    }
}
