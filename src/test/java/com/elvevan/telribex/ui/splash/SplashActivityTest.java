package com.elvevan.telribex.ui.splash;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;

import androidx.room.Room;

import app.db.UserDaoImpl;
import app.di.base.PermissionConstants;
import app.di.base.PreferenceHelper;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.R;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.widget.PermissionTipsDialog;
import com.elvevan.telribex.widget.RemindDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher job: privacy dialog on a fresh install, settings and the splash ad from the backend,
 * the permission request, then the main screen.
 */
public class SplashActivityTest extends BackendTest {

    @Test
    public void newUserAgreesGrantsAndReachesMain() throws Exception {
        backend.addDiscoverItem(2, 0, "ad", backend.baseUrl() + "pages/ad.png", "");
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof RemindDialog);
        PreferenceHelper prefs = new PreferenceHelper(app);
        waitFor(() -> prefs.getString("qa_url", "").startsWith(backend.baseUrl()));
        privacy.findViewById(R.id.btn_confirm).performClick();
        assertFalse(prefs.getBoolean("remind_state", true));

        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof PermissionTipsDialog);
        tips.findViewById(R.id.btn_know).performClick();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.READ_PHONE_STATE));
        shadowOf(app).grantPermissions(asked);
        activity.onRequestPermissionsResult(100, asked, new int[asked.length]);

        waitFor(() -> prefs.getLong("last_ad_show_time", 0L) > 0);
        nextStarted(MainActivity.class);
    }

    @Test
    public void decliningThePrivacyNoticeClosesTheApp() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondStartSkipsThePrivacyNotice() {
        new PreferenceHelper(app).put("remind_state", false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionTipsDialog);
    }

    @Test
    public void aSignInOlderThanADayIsRefreshedAtStart() throws Exception {
        signIn("13800000003");
        PreferenceHelper prefs = new PreferenceHelper(app);
        prefs.put("remind_state", false);
        prefs.put("login_time", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        UserDaoImpl users = (UserDaoImpl) Room.databaseBuilder(app, AppDataBase.class, app.getPackageName() + ".db")
                .allowMainThreadQueries().build().userDao();
        String oldToken = users.getAllUsers().get(0).getToken();
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> !users.getAllUsers().get(0).getToken().equals(oldToken));
        assertTrue(prefs.getLong("login_time", 0L) > System.currentTimeMillis() - 60_000L);
    }

    @Test
    public void backBeforeTheMainScreenOpensLeavesForGood() {
        PreferenceHelper prefs = new PreferenceHelper(app);
        prefs.put("remind_state", false);
        prefs.put("had_read_request_permissions_tips", true);
        prefs.put("last_ad_show_time", System.currentTimeMillis());
        shadowOf(app).grantPermissions(PermissionConstants.PERMISSIONS);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
