package com.elvevan.telribex.ui.custom;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.di.base.PermissionConstants;

import com.cylara.draterio.widget.PermissionActivity;
import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.ui.phone.PhoneFragment;

import host.ShadowEvlaZa;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cloud-phone session from the Phone tab: entering the phone opens the player screen, which
 * starts the session in the engine (its stand-in) and shows the stream and its controls.
 */
public class CustomUiPlayerActivityTest extends BackendTest {

    private static final String USER = "13800000091";
    private String phoneId;

    /** Signs in, gives the user a phone, taps "enter" on the Phone tab and opens the player it starts. */
    private CustomUiPlayerActivity enterPhone() throws Exception {
        signIn(USER);
        phoneId = backend.givePhone(USER, "Work phone", 30);
        shadowOf(app).grantPermissions(PermissionConstants.PERMISSIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PhoneFragment phone = (PhoneFragment) main.fragments.get(1);
        RecyclerView pages = (RecyclerView) phone.viewPager2.getChildAt(0);
        waitFor(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).findViewById(R.id.enter_device_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Intent intent = nextStarted(CustomUiPlayerActivity.class);
        CustomUiPlayerActivity player = Robolectric.buildActivity(CustomUiPlayerActivity.class, intent).setup().get();
        // The player's SDK asks for storage and location; the user allows them.
        PermissionActivity ask = Robolectric.buildActivity(PermissionActivity.class,
                nextStarted(PermissionActivity.class)).setup().get();
        String[] asked = ask.getIntent().getStringArrayExtra("permissions");
        shadowOf(app).grantPermissions(asked);
        int[] granted = new int[asked.length];
        ask.onRequestPermissionsResult(1, asked, granted);
        return player;
    }

    @Test
    public void enteringAPhoneShowsItsStreamAndKeepsItAlive() throws Exception {
        CustomUiPlayerActivity player = enterPhone();
        // The engine connects to the address the backend gave; the first frame hides the progress.
        waitFor(() -> !player.progressDialog2.isShowing());
        assertEquals(backend.cloudPhone(phoneId).sessionToken, ShadowEvlaZa.session.getString("token"));
        assertEquals(View.VISIBLE, player.playerFragment.videoView.getVisibility());
        // The screen connects to the push server (the setting points it at the stand-in).
        waitFor(() -> !push.online(USER).isEmpty());
        // The keep-alive runs a minute in, then every 30 s: run it when due (the timer is the
        // executor Executors wraps: pom's argLine opens java.util.concurrent for this).
        Field wrapped = player.profileScheduler.getClass().getSuperclass().getDeclaredField("e");
        wrapped.setAccessible(true);
        ScheduledThreadPoolExecutor timer = (ScheduledThreadPoolExecutor) wrapped.get(player.profileScheduler);
        RunnableScheduledFuture<?> keepAlive = (RunnableScheduledFuture<?>) timer.getQueue().peek();
        long due = keepAlive.getDelay(TimeUnit.SECONDS);
        assertTrue(due > 30);
        keepAlive.run();
        waitFor(() -> backend.sessions.keepAlives.getOrDefault(phoneId, 0) == 1);
        assertEquals(due + 30, keepAlive.getDelay(TimeUnit.SECONDS), 1);
        assertFalse(player.isFinishing());
    }
}
