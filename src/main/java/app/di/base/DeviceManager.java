package app.di.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Tells whether the app runs on an emulator. EmulatorCheckTask runs the check off the main thread
 * and reports to an EmulatorListener.
 */
public class DeviceManager {

    /**
     * Hears the result of the check.
     */
    public interface EmulatorListener {
        void onResult(boolean isEmulator);
    }

    /** Packages that only emulators carry. */
    public static final String[] EMULATOR_PACKAGES = {
            "com.google.android.launcher.layouts.genymotion",
            "com.bluestacks",
            "com.bignox.app",
            "com.vphone.launcher"
    };

    public static DeviceManager instance;

    public final Context context;
    /** Also ask the telephony service (an emulator's network operator is "Android"). */
    public boolean canEnable;
    /** Also look for packages only emulators carry. */
    public boolean forceCheckEnable;
    /** Log the result. */
    public boolean logEnabled;

    public DeviceManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DeviceManager getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceManager(context);
        }
        return instance;
    }

    public static boolean isEmulator(DeviceManager owner) {
        boolean emulator = Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
        if (!emulator && owner.canEnable) {
            TelephonyManager telephony = (TelephonyManager) owner.context.getSystemService(Context.TELEPHONY_SERVICE);
            emulator = telephony != null && "android".equalsIgnoreCase(telephony.getNetworkOperatorName());
        }
        if (!emulator && owner.forceCheckEnable) {
            PackageManager pm = owner.context.getPackageManager();
            for (String pkg : EMULATOR_PACKAGES) {
                try {
                    pm.getPackageInfo(pkg, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    // not installed
                }
            }
        }
        return emulator;
    }
}
