/*
 * Handles a tap on the cancel button of a TipDialog by closing it and then running the cancel
 * callback, if one was set.
 */
package app.player.ui;

import android.view.View;

/**
 * listener for the cancel button on the dialog
 */
public class DialogFirstButtonListener implements View.OnClickListener {

    public final TipDialog dialog;

    public DialogFirstButtonListener(TipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, so the callback receives an AlertDialog that is already closing.
        dialog.dialog.dismiss();
        if(dialog.cancelCallback == null) return;
        dialog.cancelCallback.onButtonClick(dialog.dialog);
    }
}
