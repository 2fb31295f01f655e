/*
 * Confirmation callback for removing one user from a GrantCtrlLayout. A positive answer calls
 * TelriBexClient.kickUsers with the stored id; either answer clears the layout's confirmDialog and
 * uploads a log entry with the layout's mDataBase. The logged text comes from confirm_kick_out
 * when the user is kicked and from keep_on otherwise.
 */
package app.grant.dialog;

import com.telribex.client.api.TelriBexClient;
import com.elvevan.telribex.ui.app.TelriBexApplication;
import com.elvevan.telribex.ui.custom.widget.GrantCtrlLayout;
import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.util.ResourcesUtil;

import app.di.base.CommonUtils;

public class KickUserCallback implements ConfirmDialog2.ConfirmDialogListener {
    public final GrantCtrlLayout layout;
    public final int userId;

    public KickUserCallback(GrantCtrlLayout layout, int id) {
        this.layout = layout;
        this.userId = id;
    }

    @Override
    public void onPositive(ConfirmDialog2 dialog) {
        TelriBexClient.kickUsers(userId);
        layout.confirmDialog = null;
        CommonUtils.uploadLog(TelriBexApplication.context,layout.mDataBase, ResourcesUtil.getInstance().getString(R.string.confirm_kick_out));
    }

    @Override
    public void onNegative(ConfirmDialog2 dialog) {
        layout.confirmDialog = null;
        CommonUtils.uploadLog(TelriBexApplication.context,layout.mDataBase, ResourcesUtil.getInstance().getString(R.string.keep_on));
    }
}
