/*
 * Handles a tap anywhere on the dialog's root view, which closes a cancelable TipDialog and then
 * runs its cancel callback.
 */
package app.player.ui;

import android.view.View;

public class DialogRootClickListener implements View.OnClickListener {
    public final TipDialog dialog;
    public DialogRootClickListener(TipDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        if(!this.dialog.cancelable)
            return;
        this.dialog.dialog.dismiss();
        if(this.dialog.cancelCallback == null)
            return;
        this.dialog.cancelCallback.onButtonClick(this.dialog.dialog);
    }
}
