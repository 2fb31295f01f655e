/*
 * Confirmation callback for a GrantCtrlLayout entry: a positive answer flips the view's selection
 * and then calls GrantCtrlLayout.grantLayoutSelected. Either answer clears the layout's
 * confirmDialog reference.
 */
package app.grant.dialog;

import android.view.View;

import com.elvevan.telribex.ui.custom.widget.GrantCtrlLayout;

public class GrantCtrlCallback implements ConfirmDialog2.ConfirmDialogListener {

    public final GrantCtrlLayout layout;
    public final View view;

    public GrantCtrlCallback(GrantCtrlLayout layout, View view) {
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void onPositive(ConfirmDialog2 dialog) {
        view.setSelected(!view.isSelected());
        GrantCtrlLayout.grantLayoutSelected(this.layout);
        this.layout.confirmDialog = null;
    }

    @Override
    public void onNegative(ConfirmDialog2 dialog) {
        this.layout.confirmDialog = null;

    }
}
