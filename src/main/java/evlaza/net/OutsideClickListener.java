/*
 * Handles taps on the dialog's root view: it does nothing unless the dialog is cancelable, then
 * dismisses it and notifies the cancel listener as the cancel button does.
 */
package evlaza.net;

import android.view.View;

public class OutsideClickListener implements View.OnClickListener {


    public final PlayDialog playDialog;

    public OutsideClickListener(PlayDialog playDialog)
    {
        this.playDialog = playDialog;
    }

    @Override
    public void onClick(View v) {
        if (!playDialog.cancelable) return;
        playDialog.dialog.dismiss();
        if (playDialog.cancelListener == null) return;
        playDialog.cancelListener.onAction(playDialog.dialog);
    }

}
