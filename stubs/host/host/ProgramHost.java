package host;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.elvevan.telribex.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's start command (README): Robolectric launches the manifest's launcher activity with the
 * stand-in backend on loopback, lets the program run as a new user would (tapping a dialog's
 * positive button, granting the permissions asked for), follows each screen the program starts,
 * and saves a PNG of every screen and dialog it reaches under target/screens/.
 * Run with {@code mvn -B test -Dtest=ProgramHost}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramHost {
    private static final int MAX_SCREENS = 8;
    private final File screens = new File("target/screens");
    private final List<Dialog> seenDialogs = new ArrayList<>();
    private int shot;
    private ShadowActivity.PermissionsRequest answered;

    @Test
    public void run() throws Exception {
        BackendServer backend = BackendServer.start(0);
        System.setProperty("telribex.server", "127.0.0.1:" + backend.port());
        PushServer push = PushServer.start(0);
        push.pointSdkHere();
        screens.mkdirs();
        try {
            backend.addDiscoverItem(2, 0, "Welcome", backend.baseUrl() + "pages/ad.png", "");
            Application app = RuntimeEnvironment.getApplication();
            // Granted at install on a device: the manifest's normal permissions.
            shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.ACCESS_WIFI_STATE);
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (next == null) {
                next = new Intent(app, SplashActivity.class);
            }
            for (int i = 0; i < MAX_SCREENS && next != null; i++) {
                ActivityController<Activity> controller = Robolectric.buildActivity(activityClass(next), next).setup();
                Activity activity = controller.get();
                next = runScreen(app, activity);
            }
        } finally {
            System.clearProperty("telribex.server");
            backend.stop();
            push.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Lets one screen run for a while, answering its dialogs and permission requests; returns the next screen's intent. */
    private Intent runScreen(Application app, Activity activity) throws Exception {
        save(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        for (int tick = 0; tick < 100; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && !seenDialogs.contains(dialog)) {
                seenDialogs.add(dialog);
                save(dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
                View positive = lastButton(dialog.getWindow().getDecorView());
                if (positive != null) {
                    positive.performClick();
                }
            }
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                shadowOf(app).grantPermissions(request.requestedPermissions);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        new int[request.requestedPermissions.length]);
            }
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                save(activity.getClass().getSimpleName() + "-last", activity.getWindow().getDecorView());
                return started;
            }
            if (activity.isFinishing()) {
                return null;
            }
        }
        save(activity.getClass().getSimpleName() + "-last", activity.getWindow().getDecorView());
        return null;
    }

    /** The dialog's last button in layout order: its confirm button. */
    private static View lastButton(View view) {
        View found = null;
        if (view instanceof Button && view.isShown()) {
            found = view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = lastButton(group.getChildAt(i));
                if (child != null) {
                    found = child;
                }
            }
        }
        return found;
    }

    private void save(String name, View view) throws Exception {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(screens, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
