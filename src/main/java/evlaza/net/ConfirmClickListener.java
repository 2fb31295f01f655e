/*
 * Handles the confirm button: it dismisses the dialog first, then passes that dialog to the
 * confirm listener when one was set.
 */
package evlaza.net;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {

    public final PlayDialog playDialog;

    public ConfirmClickListener(PlayDialog playDialog)
    {
        this.playDialog = playDialog;
    }

    @Override
    public void onClick(View v) {
        playDialog.dialog.dismiss();
        if (playDialog.confirmListener == null) return;
        playDialog.confirmListener.onAction(playDialog.dialog);
    }
}
