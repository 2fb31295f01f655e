/*
 * Passes any click on a dialog button to the static PermissionActivity.onDialogClick with the
 * stored activity; which button was pressed is ignored.
 */
package app.settings.ui;

import android.content.DialogInterface;

import com.cylara.draterio.widget.PermissionActivity;

public class PermissionActivityClickListener implements DialogInterface.OnClickListener {

    public final PermissionActivity activity;

    public PermissionActivityClickListener(PermissionActivity permissionActivity) {
        activity = permissionActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionActivity.onDialogClick(activity);
    }
}
