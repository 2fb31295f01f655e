package app.cyvevia.runtime;

import android.annotation.SuppressLint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Looper;

import com.cylara.draterio.adapter.AcsInputEx;
import com.cylara.utils.Log;

import app.cyvevia.AcsBridge;

import org.json.JSONObject;

/**
 * Control requests from the cloud for this device's sensors and location: registers the local
 * sensor or location updates the cloud asks for, with locationTarget (an AcsInputEx) sending the
 * readings back. Nothing is registered until enabled is set (AcsBridge.initialize).
 */
public final class ControlMessages {

    private static final String TAG = "ControlMessages";

    public static volatile boolean enabled = false;
    public static final AcsInputEx locationTarget = new AcsInputEx();

    /**
     * Registers the sensor named by "sensorType" (Android sensor type) at "rate" microseconds,
     * default SENSOR_DELAY_GAME.
     */
    public static void registerSensor(JSONObject message) {
        if (!enabled) return;
        SensorManager manager = AcsBridge.getSensorManager();
        int type = sensorType(message);
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(type);
        if (sensor == null) {
            Log.info(TAG, "no sensor " + type);
            return;
        }
        int rate = message.optInt("rate", SensorManager.SENSOR_DELAY_GAME);
        manager.registerListener(locationTarget, sensor, rate);
    }

    public static void unregisterSensor(JSONObject message) {
        SensorManager manager = AcsBridge.getSensorManager();
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(sensorType(message));
        if (sensor != null) {
            manager.unregisterListener(locationTarget, sensor);
        }
    }

    private static int sensorType(JSONObject message) {
        JSONObject data = message.optJSONObject("data");
        return (data != null ? data : message).optInt("sensorType", message.optInt("type"));
    }

    /**
     * Routes a LOCATION_EVENT request: "enable" true starts updates to the target from the best
     * provider ("interval" ms, default 1000), false stops them.
     */
    public static final class MessageRouter {

        @SuppressLint("MissingPermission")
        public static void route(JSONObject message, AcsInputEx target) {
            LocationManager manager = AcsBridge.getLocationManager();
            if (!enabled || manager == null) return;
            JSONObject data = message.optJSONObject("data");
            JSONObject args = data != null ? data : message;
            try {
                if (args.optBoolean("enable", true)) {
                    String provider = LocationProviders.getBestProvider(manager);
                    if (provider != null) {
                        manager.requestLocationUpdates(provider, args.optLong("interval", 1000L), 0f,
                                target, Looper.getMainLooper());
                    }
                } else {
                    manager.removeUpdates(target);
                }
            } catch (SecurityException e) {
                Log.info(TAG, "location: " + e);
            }
        }
    }
}
