/*
 * Connects the app to native streaming code. It creates the Android system services once, exposes
 * them through getters, and offers permission checks and requests. Startup needs two steps in
 * order. initNatives loads the native libraries and initializes each native-backed class.
 * initialize then passes the service address and cache directory to native code, starts logcat
 * capture and enables control messages. Every service getter reads ManagerHolder, so AppContext
 * must already hold a context on first use.
 */
package app.cyvevia;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.cylara.draterio.adapter.JniNative;
import com.cylara.draterio.core.AcsInput;
import com.cylara.draterio.core.AcsStatistic;
import com.cylara.draterio.core.MediaInfo;
import com.cylara.draterio.core.Slot;
import com.cylara.draterio.core.StreamSample;
import com.cylara.draterio.media.MediaHelper;
import com.cylara.draterio.widget.PermissionHelper;
import com.cylara.utils.AppContext;
import com.cylara.utils.BSLog;

import app.cyvevia.runtime.ControlMessages;
import app.settings.ui.PermissionCallback;

public final class AcsBridge {

    /**
     * Holds the storage and both location permissions, so callers can pass the array straight to
     * hasPermissions or requestPermissions as varargs.
     */
    public static final String[] STORAGE_LOCATION_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Holds the microphone and camera permissions, passed the same way as the storage group.
     */
    public static final String[] MEDIA_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    /**
     * Lazy holder: the JVM runs the static block once, under class-initialization locking, the
     * first time the getters below read any of its fields. If AppContext.get() fails at that
     * moment, initialization throws, and the holder class stays unusable for the rest of the
     * process.
     */
    public static class ManagerHolder {

        public static final LocationManager locationManager;

        public static final ConnectivityManager connectivityManager;

        public static final SensorManager sensorManager;

        public static final WifiManager wifiManager;

        public static final AudioManager audioManager;

        public static final TelephonyManager telephonyManager;

        public static final BridgeHandler defaultHandler;

        static {
            Context context = AppContext.get();
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            PackageManager packageManager = AppContext.get().getPackageManager();
            // Wi-Fi, audio and telephony services come from the application context, so they do
            // not hold on to a shorter-lived context.
            wifiManager = (WifiManager) AppContext.
                    get().
                    getApplicationContext().
                    getSystemService(Context.WIFI_SERVICE);
            audioManager = (AudioManager) AppContext.
                    get().
                    getApplicationContext().
                    getSystemService(Context.AUDIO_SERVICE);
            telephonyManager = (TelephonyManager)AppContext.
                    get().
                    getApplicationContext().
                    getSystemService(Context.TELEPHONY_SERVICE);
            defaultHandler = new BridgeHandler();
        }
    }

    public static BridgeHandler getDefaultHandler() {
        return ManagerHolder.defaultHandler;
    }

    public static ConnectivityManager getConnectivityManager() {
        return ManagerHolder.connectivityManager;
    }

    public static LocationManager getLocationManager() {
        return ManagerHolder.locationManager;
    }

    public static SensorManager getSensorManager() {
        return ManagerHolder.sensorManager;
    }

    /**
     * Opened on each call, using the package name as the file name and mode 0, which is
     * Context.MODE_PRIVATE. PlayerNetworkHelper reads entryUrl and sdkVersion from it.
     */
    public static SharedPreferences getSharedPreferences() {
        Context context = AppContext.get();
        return context.getSharedPreferences(context.getPackageName(), 0);
    }

    public static TelephonyManager getTelephonyManager() {
        return ManagerHolder.telephonyManager;
    }

    public static WifiManager getWifiManager() {
        return ManagerHolder.wifiManager;
    }

    public static AudioManager getAudioManager() {
        return ManagerHolder.audioManager;
    }

    /**
     * Synchronized so that concurrent callers run the sequence one at a time. The libraries must
     * be loaded before any nativeClassInit call, because those methods are native. The log level
     * depends on debugMode.
     */
    public static synchronized void initNatives(boolean debugMode) {
        BSLog.setup();
        JniNative.loadNativeLibraries();
        BSLog.setLevel(debugMode ? 4 : 129);

        AcsStatistic.nativeClassInit();
        MediaInfo.nativeClassInit();
        AcsInput.nativeClassInit();
        MediaHelper.nativeClassInit();
        Slot.nativeClassInit();
        StreamSample.nativeClassInit();
        JniNative.nativeClassInit();
    }

    public static void initialize(Context context, String serviceAddr) {
        // Depends on the libraries loaded by initNatives. Hands the native side the service
        // address and the absolute path of the app cache directory.
        JniNative.nativeInit(serviceAddr, context.getCacheDir().getAbsolutePath());
        JniNative.nativeDebug(Build.SERIAL);
        // Starts a new logcat capture, clearing the log buffer first, and only then turns control
        // messages on.
        LogcatHelper.startLogcat(true);
        ControlMessages.enabled = true;
    }

    public static boolean hasPermissions(String... permissions) {
        Context context = AppContext.get();
        return PermissionHelper.hasPermissions(context, permissions);
    }

    public static void requestPermissions(PermissionCallback callback, String... permissions) {
        Context context = AppContext.get();
        PermissionHelper.requestPermissions(context, callback, permissions);
    }
}
