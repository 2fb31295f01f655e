package com.elvevan.telribex.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.R;

import app.di.base.PermissionHelper2;
import app.permission.lib.core.PermissionCallback;
import app.permission.lib.core.PermissionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The two permission screens: each asks the system for what is missing and tells its caller
 * whether the user granted, refused or gave up.
 */
public class PermissionDialogActivityTest extends BackendTest {
    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    private final List<String> heard = new ArrayList<>();

    @Test
    public void helperScreenReportsGrantedAndDeniedWithTheSettingsGuide() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionHelper2.PermissionCallback callback = new PermissionHelper2.PermissionCallback() {
            public void onGranted() { heard.add("granted"); }
            public void onDenied(String[] denied) { heard.add("denied " + denied[0]); }
        };
        PermissionHelper2.requestPermissions(caller, callback, "Camera is needed to scan", CAMERA);
        ActivityController<PermissionDialogActivity> dialog =
                Robolectric.buildActivity(PermissionDialogActivity.class, nextStarted(PermissionDialogActivity.class)).setup();
        assertArrayEquals(CAMERA, shadowOf(dialog.get()).getLastRequestedPermission().requestedPermissions);
        // Refused: the guide to the settings, and the caller hears it when the screen is back.
        dialog.get().onRequestPermissionsResult(64, CAMERA, new int[] {PackageManager.PERMISSION_DENIED});
        dialog.pause().resume();
        assertEquals(View.VISIBLE, dialog.get().rlContent.getVisibility());
        assertEquals("Camera is needed to scan", dialog.get().tvMessage.getText().toString());
        assertEquals("denied " + CAMERA[0], heard.get(0));
        // Granted from the settings: the caller hears it and the screen closes.
        dialog.get().findViewById(R.id.btnGoSetting).performClick();
        shadowOf(app).grantPermissions(CAMERA);
        dialog.pause().resume();
        assertEquals("granted", heard.get(1));
        assertTrue(dialog.get().isFinishing());
        dialog.destroy();
        // Given up: the screen closes, reporting nothing, and the caller may ask again.
        shadowOf(app).denyPermissions(CAMERA);
        PermissionHelper2.requestPermissions(caller, callback, null, CAMERA);
        PermissionDialogActivity again = Robolectric.buildActivity(PermissionDialogActivity.class,
                nextStarted(PermissionDialogActivity.class)).setup().get();
        again.findViewById(R.id.btnGivUp).performClick();
        assertTrue(again.isFinishing());
        assertEquals(2, heard.size());
    }

    @Test
    public void libraryScreenReportsGrantedDeniedAndCancelled() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionCallback callback = new PermissionCallback() {
            public void onGranted() { heard.add("granted"); }
            public void onDenied(String[] denied) { heard.add("denied " + denied[0]); }
            public void onCancel() { heard.add("cancelled"); }
        };
        ActivityController<com.talronix.android.permission.PermissionDialogActivity> dialog = open(caller, callback);
        dialog.get().onRequestPermissionsResult(64, CAMERA, new int[] {PackageManager.PERMISSION_DENIED});
        dialog.pause().resume();
        assertEquals(View.VISIBLE, dialog.get().tipLayout.getVisibility());
        dialog.get().findViewById(com.talronix.android.permission.R.id.btn_cancel).performClick();
        assertTrue(dialog.get().isFinishing());
        dialog.destroy();

        dialog = open(caller, callback);
        shadowOf(app).grantPermissions(CAMERA);
        dialog.get().onRequestPermissionsResult(64, CAMERA, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(dialog.get().isFinishing());
        assertEquals(List.of("denied " + CAMERA[0], "cancelled", "granted"), heard);
    }

    private ActivityController<com.talronix.android.permission.PermissionDialogActivity> open(
            Activity caller, PermissionCallback callback) throws Exception {
        PermissionUtils.requestPermissions(new WeakReference<Context>(caller), callback, CAMERA);
        Intent ask = nextStarted(com.talronix.android.permission.PermissionDialogActivity.class);
        return Robolectric.buildActivity(com.talronix.android.permission.PermissionDialogActivity.class, ask).setup();
    }
}
