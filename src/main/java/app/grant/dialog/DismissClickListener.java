/*
 * Click listener that closes the GrantControlDialog it was built with, whatever view was clicked.
 */
package app.grant.dialog;

import android.view.View;

/**
 * 关闭授权控制弹框
 */
public class DismissClickListener implements View.OnClickListener {
    public final GrantControlDialog dialog;

    public DismissClickListener(GrantControlDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
