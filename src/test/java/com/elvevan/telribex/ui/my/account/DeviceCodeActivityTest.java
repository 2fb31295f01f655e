package com.elvevan.telribex.ui.my.account;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.activity.DeviceCodeActivity;
import com.elvevan.telribex.ui.activity.PermissionDialogActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device code, opened from the account screen: family/invite/createQrCode gives the invite,
 * shown as a QR image, saved to the gallery once storage may be written.
 */
public class DeviceCodeActivityTest extends BackendTest {

    @Test
    public void deviceCodeIsShownAndSavedAfterThePermission() throws Exception {
        signIn("13800000071");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.findViewById(R.id.iv_back_account).performClick();
        Intent open = nextStarted(DeviceCodeActivity.class);
        DeviceCodeActivity activity = Robolectric.buildActivity(DeviceCodeActivity.class, open).setup().get();
        waitFor(() -> activity.qrBitmap != null);
        assertEquals("138****0071", activity.accountText.getText().toString());
        assertEquals(View.VISIBLE, activity.saveButton.getVisibility());

        activity.saveButton.performClick();
        Intent ask = nextStarted(PermissionDialogActivity.class);
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionDialogActivity dialog = Robolectric.buildActivity(PermissionDialogActivity.class, ask).setup().get();
        shadowOf(app).grantPermissions(permissions);
        dialog.onRequestPermissionsResult(64, permissions, new int[1]);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        waitFor(() -> pictures.list() != null && pictures.list().length == 1 && pictures.list()[0].startsWith("cloud_phone_"));
        waitFor(() -> shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(sent -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction())));
    }
}
