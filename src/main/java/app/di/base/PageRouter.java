package app.di.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.player.ScreenshotCallback;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.custom.CustomUiPlayerActivity;
import com.telribex.client.api.TelriBexClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Opens the player screen and the screenshot stream through TelriBexClient, and hands the player's
 * result (success, failure, end) back to the screen that started the session.
 */
public class PageRouter {

    /**
     * Told how a session started by startSession went.
     */
    public interface SessionCallback {
        void onSuccess();

        default void onFailure(int errorCode, String errorMsg) {
        }

        default void onTerminated() {
        }
    }

    public static volatile PageRouter instance;

    public SessionCallback callback;

    public static PageRouter getInstance() {
        if (instance == null) {
            synchronized (PageRouter.class) {
                if (instance == null) {
                    instance = new PageRouter();
                }
            }
        }
        return instance;
    }

    public SessionCallback getCallback() {
        return callback;
    }

    /**
     * Opens the player for the cloud phone deviceId. options is TelriBexClient.createBundle's
     * bundle (address, port, token of the granted instance); the user row stays in database.
     */
    public void startSession(AppDataBase database, Activity activity, String deviceId, Bundle options,
                             SessionCallback callback) {
        this.callback = callback;
        Intent intent = new Intent(activity, CustomUiPlayerActivity.class);
        intent.putExtras(options);
        intent.putExtra("type", 0);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("fromDeepLink", false);
        activity.startActivity(intent);
    }

    /**
     * Starts the screenshot stream of the devices in config (userId, token, devices[devId,
     * screenshotPath, address, aport]); each new picture reaches ScreenshotCallback.
     */
    public void launchSession(Activity activity, JSONObject config, int type) {
        if (ScreenshotCallback.instance == null) {
            ScreenshotCallback.instance = new ScreenshotCallback();
        }
        TelriBexClient.setPlayerCallback(ScreenshotCallback.instance);
        TelriBexClient.connectDevices(config, type);
    }

    /**
     * Opens the player with the options a deep link carried.
     */
    public void openWithBundle(Context context, Bundle options) {
        Intent intent = new Intent(context, CustomUiPlayerActivity.class);
        intent.putExtras(options);
        intent.putExtra("fromDeepLink", true);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the app screen a deep link names by its class name ("t").
     */
    public void openWithTarget(Context context, String target, boolean fromDeepLink) {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), target);
        intent.putExtra("fromDeepLink", fromDeepLink);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Asks for the app's permissions (PermissionConstants.PERMISSIONS) not granted yet; the
     * activity hears the answer under requestCode.
     */
    public void requestPermission(Activity activity, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : PermissionConstants.PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    public void notifySuccess() {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void notifyFailure(int errorCode, String errorMsg) {
        if (callback != null) {
            callback.onFailure(errorCode, errorMsg);
        }
    }

    public void notifyTerminated() {
        if (callback != null) {
            callback.onTerminated();
        }
        callback = null;
    }

    /**
     * Stops the screenshot stream.
     */
    public void clear() {
        TelriBexClient.disconnectDevices();
    }
}
