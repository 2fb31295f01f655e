package com.elvevan.telribex.ui.splash;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import app.di.base.PreferenceHelper;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.widget.PermissionTipsDialog;
import com.elvevan.telribex.widget.RemindDialog;

import host.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher job: privacy dialog on a fresh install, settings and the splash ad from the backend,
 * the permission request, then the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("telribex.server", "127.0.0.1:" + backend.port());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        System.clearProperty("telribex.server");
        backend.stop();
    }

    /** Runs the main looper until the condition holds (network replies arrive from other threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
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
}
