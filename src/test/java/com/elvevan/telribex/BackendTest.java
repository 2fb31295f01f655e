package com.elvevan.telribex;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cylara.draterio.widget.PermissionActivity;
import com.elvevan.telribex.ui.login.LoginActivity;

import host.BackendServer;
import host.PushServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the program under Robolectric against a fresh stand-in backend on loopback, the server setting
 * pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    /**
     * One port for the whole run: the app keeps its API client, built on the first base URL, in a
     * static field, so each test's fresh backend listens where the first one did.
     */
    private static int port;
    protected BackendServer backend;
    protected PushServer push;
    protected Application app;

    /**
     * The setting is in place before the application starts (Robolectric creates it before each
     * test's @Before), as on a machine where it is set before the program runs: the Cloud TV SDK
     * reads its addresses at start.
     */
    @BeforeClass
    public static void pointServerSetting() throws Exception {
        BackendServer probe = BackendServer.start(port);
        port = probe.port();
        probe.stop();
        System.setProperty("telribex.server", "127.0.0.1:" + port);
    }

    @AfterClass
    public static void clearServerSetting() {
        System.clearProperty("telribex.server");
    }

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(port);
        (push = PushServer.start(0)).pointSdkHere();
        app = RuntimeEnvironment.getApplication();
        // Granted at install on a device: the manifest's normal permissions.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE);
    }

    /**
     * Also runs what the test left queued on the main looper, ButterKnife's re-enabling of clicks
     * among it: dropped, it would leave every later ButterKnife click in the JVM ignored.
     */
    @After
    public void stopBackend() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        push.stop();
    }

    /** Runs the main looper until the condition holds (network replies arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.nanoTime() + 15_000_000_000L;
        boolean reached;
        while (!(reached = condition.getAsBoolean()) && System.nanoTime() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("condition not reached", reached);
    }

    /** Whether a toast with this text was shown as utilcode shows them: the text in the toast's own view. */
    protected boolean showedToastView(String text) {
        return shadowOf(app).getShownToasts().stream().map(Toast::getView).anyMatch(view -> view != null
                && view.findViewById(android.R.id.message) instanceof TextView
                && text.contentEquals(((TextView) view.findViewById(android.R.id.message)).getText()));
    }

    /** The next screen the program started, by class name. */
    protected Intent nextStarted(Class<? extends Activity> expected) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            next[0] = shadowOf(app).getNextStartedActivity();
            return next[0] != null && next[0].getComponent() != null
                    && expected.getName().equals(next[0].getComponent().getClassName());
        });
        return next[0];
    }

    /** Signs in as a new user would: the one-key login on the login screen, with the SDK's number. */
    protected void signIn(String phone) throws InterruptedException {
        AuthnHelper.setPhoneNumber(phone);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tapOneKeyLogin(login);
        waitFor(login::isFinishing);
    }

    /** The player's SDK asks for storage and location; the user allows them. */
    protected void allowPlayerPermissions() throws InterruptedException {
        PermissionActivity ask = Robolectric.buildActivity(PermissionActivity.class,
                nextStarted(PermissionActivity.class)).setup().get();
        String[] asked = ask.getIntent().getStringArrayExtra("permissions");
        shadowOf(app).grantPermissions(asked);
        ask.onRequestPermissionsResult(1, asked, new int[asked.length]);
    }

    /** Taps the login screen's one-key button and, the first time, confirms its reminder dialog. */
    protected static void tapOneKeyLogin(Activity login) {
        login.findViewById(R.id.login_layout_phone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog reminder = ShadowDialog.getLatestDialog();
        if (reminder != null && reminder.isShowing()) {
            reminder.findViewById(R.id.btn_confirm).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
