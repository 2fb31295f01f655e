/*
 * Click handler that asks for confirmation before a grant toggle changes. It fills the owning
 * dialog's shared ConfirmDialog2 with a title, a message chosen from the clicked view's current
 * selection, and an AuthConfirmCallback for that view, then shows it.
 */
package app.grant.dialog;

import android.view.View;
import android.widget.TextView;

/**
 * 授权切换事件
 */
public class AuthToggleListener implements View.OnClickListener {
    public final GrantControlDialog dialog;
    public final TextView titleView;

    public AuthToggleListener(GrantControlDialog dialog, TextView titleView) {
        this.dialog = dialog;
        this.titleView = titleView;
    }

    @Override
    public void onClick(View v) {
        // Without a confirm dialog the click has no effect at all.
        if (null != dialog.confirmDialog) {
            dialog.confirmDialog.title = "授权提示";
            dialog.confirmDialog.message = v.isSelected() ? "确定要取消该用户的授权？" : "确定要授权给该用户吗？";
            dialog.confirmDialog.listener = new AuthConfirmCallback(dialog,v,titleView);
            dialog.confirmDialog.show();
        }

    }
}
