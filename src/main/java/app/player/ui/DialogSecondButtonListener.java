/*
 * Handles a tap on the confirm button of a TipDialog by closing it and then running the confirm
 * callback, if one was set.
 */
package app.player.ui;

import android.view.View;

/**
 * listener for the confirm button on the dialog
 */
public class DialogSecondButtonListener implements View.OnClickListener {
    public final TipDialog dialog;

    public DialogSecondButtonListener(TipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
        if(dialog.confirmCallback == null) return;
        dialog.confirmCallback.onButtonClick(dialog.dialog);
    }
}
