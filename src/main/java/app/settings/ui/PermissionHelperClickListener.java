/*
 * Forwards every dialog button click to the static PermissionHelper.onDialogClick with the
 * activity given at construction; the dialog and the button index are not used.
 */
package app.settings.ui;

import android.content.DialogInterface;

import com.cylara.draterio.widget.PermissionActivity;
import com.cylara.draterio.widget.PermissionHelper;

public class PermissionHelperClickListener implements DialogInterface.OnClickListener {

    public final PermissionActivity activity;

    public PermissionHelperClickListener(PermissionActivity permissionActivity) {
        activity = permissionActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionHelper.onDialogClick(activity);
    }
}
