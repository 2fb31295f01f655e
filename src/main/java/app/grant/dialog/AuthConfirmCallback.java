package app.grant.dialog;

import android.view.View;
import android.widget.TextView;

/**
 * Confirmation for one view in the grant dialog: flips its selection and resends the grant list.
 */
public class AuthConfirmCallback implements ConfirmDialog2.ConfirmDialogListener {

    public final GrantControlDialog dialog;
    public final View view;
    public final TextView textView;

    public AuthConfirmCallback(GrantControlDialog dialog, View view, TextView textView) {
        this.dialog = dialog;
        this.view = view;
        this.textView = textView;
    }

    @Override
    public void onPositive(ConfirmDialog2 dialog) {
        // Toggle first so grantSelected sees the new state; if nothing stays selected, an empty
        // grant list is sent.
        view.setSelected(!view.isSelected());
        textView.setText(!view.isSelected() ? "授权接力" : "取消授权");
        GrantControlDialog.confirmGrant(this.dialog);
        this.dialog.confirmDialog.dismiss();
    }

    @Override
    public void onNegative(ConfirmDialog2 dialog) {
        this.dialog.confirmDialog.dismiss();

    }
}
