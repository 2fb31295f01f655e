/*
 * Handles the cancel button: it dismisses the dialog first, then passes that dialog to the cancel
 * listener if one was set.
 */
package evlaza.net;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    public final PlayDialog playDialog;

    public CancelClickListener (PlayDialog playDialog)
    {
        this.playDialog = playDialog;
    }

    @Override
    public void onClick(View v) {
        playDialog.dialog.dismiss();
        if (playDialog.cancelListener == null) return;
        playDialog.cancelListener.onAction(playDialog.dialog);
    }
}
