package com.zallevan.client.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.telribex.client.api.TelriBexClient;
import com.cylara.draterio.adapter.AcsInputEx;
import com.cylara.draterio.adapter.EvlaZa;
import com.cylara.draterio.core.AcsConfig;
import com.cylara.draterio.widget.PlayerFragment;
import com.cylara.utils.AppContext;
import com.cylara.utils.BSLog;
import com.zallevan.client.player.AcsTracer;
import com.zallevan.client.player.CloudAppClientInternal;

import app.cyvevia.AcsBridge;
import app.cyvevia.LogcatHelper;
import app.media.filter.FilterManager;
import app.player.ui.CloudClientInternal;
import app.settings.ui.PermissionCallback;
import evlaza.net.EvlaZaNet;
import evlaza.net.QueueManager;

/**
 * Entry point of the cloud-app mode (one app streamed from a cloud device, with queueing), the
 * counterpart of TelriBexClient for cloud phones. Sessions run on CloudClientInternal; results and
 * events reach the host through Callback, held in CloudAppClientInternal.callback.
 */
public final class CloudAppClient {

    public static boolean mInitOnce = false;

    public static synchronized void init(Context context, Callback callback, CloudAppEnv env, boolean debug) {
        if (!mInitOnce) {
            mInitOnce = true;
            if (!TelriBexClient.mInitOnce) {
                BSLog.setup();
                AppContext.initialize(context);
                AcsBridge.initNatives(debug);
                LogcatHelper.runSerialCommand(debug);
                AcsBridge.initialize(context, EvlaZa.nativeString(0) + context.getPackageName());
                AcsBridge.getDefaultHandler().setEnabled(true);
                PlayerFragment.initialize(true, false, true);
            }
        }
        setEnv(env);
        CloudAppClientInternal.callback = callback;
        Log.i("CloudAppClient", "VERSION=" + version());
    }

    /**
     * Starts the app named by "pkgName" once storage and location are granted: through the queue
     * (shown by CloudAppDefaultQueueUiListener unless the host set another) unless "useQueue" is
     * false.
     */
    public static synchronized boolean start(final PlayerFragment fragment, final Bundle options) {
        CloudAppClientInternal.applyInnerConfig(options, TelriBexClient.MODE_CLOUD_PHONE);
        AcsTracer.getInstance().startSession(options);
        AcsBridge.requestPermissions(new PermissionCallback() {
            @Override
            public void permissionGranted(String[] permissions) {
                bind(fragment);
                options.putString("from", "cloudapp");
                // The queue shows in the default dialog unless the host set its own listener.
                if (QueueManager.getInstance().getQueueListener() == null) {
                    QueueManager.getInstance().setQueueListener(new CloudAppDefaultQueueUiListener());
                }
                QueueManager.getInstance().enterQueue(fragment, options);
            }

            @Override
            public void permissionDenied(String[] permissions) {
                Callback callback = CloudAppClientInternal.callback;
                if (callback != null) {
                    callback.onPermissionDenied(permissions);
                }
            }
        }, AcsBridge.STORAGE_LOCATION_PERMISSIONS);
        return true;
    }

    /**
     * Joins a running session as audience ("method" join, room session in the options).
     */
    public static synchronized boolean join(final PlayerFragment fragment, final Bundle options) {
        CloudAppClientInternal.applyInnerConfig(options, TelriBexClient.MODE_CLOUD_PHONE);
        AcsBridge.requestPermissions(new PermissionCallback() {
            @Override
            public void permissionGranted(String[] permissions) {
                bind(fragment);
                boolean customize = fragment != null && fragment.getPlayer() != null;
                options.putString("method", "join");
                options.putBoolean("customize", customize);
                options.putString("from", "cloudapp");
                CloudClientInternal.getInstance().initRoomListeners();
                CloudClientInternal.getInstance().start(options);
            }

            @Override
            public void permissionDenied(String[] permissions) {
                Callback callback = CloudAppClientInternal.callback;
                if (callback != null) {
                    callback.onPermissionDenied(permissions);
                }
            }
        }, AcsBridge.STORAGE_LOCATION_PERMISSIONS);
        return true;
    }

    private static void bind(PlayerFragment fragment) {
        if (fragment == null) {
            CloudClientInternal.getInstance().attachHandler();
        } else {
            fragment.setCallback(CloudAppClientInternal.uiCallback);
            fragment.bindPlayer(CloudClientInternal.getInstance());
        }
    }

    public static synchronized void stop() {
        CloudClientInternal.getInstance().stopPlayback();
    }

    public static void setEnv(CloudAppEnv env) {
        EvlaZaNet.setEnv(env);
    }

    public static void useProxy(boolean enable) {
        CloudAppClientInternal.proxyEnabled.set(enable);
    }

    public static void setCallBack(Callback callback) {
        CloudAppClientInternal.callback = callback;
    }

    public static boolean isPlaying() {
        return CloudClientInternal.getInstance().isPlaying();
    }

    /**
     * True when video plays through the Amlogic hardware path (render feature 104).
     */
    public static boolean isAmlogicMode() {
        return FilterManager.getVideoPlayFeature() == 104;
    }

    /**
     * Sends a raw input packet (gamepad) to the cloud; flash is passed as the native flag.
     */
    public static void sendInputEvent(byte[] event, int flash) {
        AcsInputEx.nativeHandleInputEvent(event, flash);
    }

    public static void sendKeyBackEvent() {
        AcsInputEx.sendKeyTap(4);
    }

    public static String version() {
        return String.valueOf(AcsConfig.getSdkVersion());
    }

    /**
     * Events of a cloud-app session, delivered on the main thread.
     */
    public interface Callback {
        void onAcquireCtrl(String ctrlId);

        void onExitConfirm();

        void onExpiredTick(Activity activity, long time);

        void onExtMessageReceived(Activity activity, String extraMsg);

        void onFailure(int code, String errResults);

        void onHttpResponse(String args);

        void onKicked(String content);

        void onMenuOnClick(Activity activity, int menuId);

        void onOrientationChange(int orientation);

        void onPayment(Activity activity, String userData);

        void onPermissionDenied(String[] permission);

        void onPermissionGranted(String[] permission);

        void onPermissionRequest(String request);

        void onPermissionResult(String result);

        void onProfileReceived(String profile);

        void onRestoreFilesDownloadComplete(String message);

        void onRestoreFilesDownloadFailure(Bundle bundle, String url, String reason);

        void onRoomInfoUpdate(String roomInfo);

        void onSlotsInfo(String slotsInfo);

        void onSuccess();

        void onTerminated();

        void onUserExit();
    }
}
