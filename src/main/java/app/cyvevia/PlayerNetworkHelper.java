/*
 * Collects network and device facts for the native config and the cloud side. getNetworkType
 * classifies connectivity, and reportNetworkInfo writes that type together with the device-info
 * JSON from buildDeviceInfo. probeMtu runs ping and reads the path MTU from its output through
 * parseMtu. fetchEntryConfig downloads the platform, env and resUrl values that ResHelper later
 * reads from the native cache. scanWifiAccessPoints, saveWifiAp and loadCachedWifiAp keep a
 * file-backed list of nearby access points.
 */
package app.cyvevia;

import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cylara.draterio.core.AcsConfig;
import com.cylara.utils.AppContext;
import com.cylara.utils.FileHelper;
import com.cylara.utils.HttpHelper;
import com.cylara.utils.LightService;
import com.cylara.utils.Log;

import app.util.ErrorReporter;
import app.cyvevia.runtime.LocationProviders;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerNetworkHelper {

    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");

    /**
     * Returns -1 when there is no available active network, 1 when the Wi-Fi network is connected
     * or connecting, and 0 for any other active network. The Wi-Fi check is separate from the
     * active network, so an active mobile network with Wi-Fi still connecting yields 1.
     */
    public static int getNetworkType() {
        int networkType;

        ConnectivityManager manager = AcsBridge.getConnectivityManager();
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            networkType = 0;
            NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifi != null) {
                NetworkInfo.State wifiState = wifi.getState();
                if (wifiState != null
                        && (wifiState == NetworkInfo.State.CONNECTED
                        || wifiState == NetworkInfo.State.CONNECTING)) {
                    networkType = 1;
                }
            }
        } else {
            networkType = -1;
        }

        return networkType;
    }

    public static void reportNetworkInfo() {
        try {
            int type = getNetworkType();
            // -1 is not written, so the previous networkType stays. An exception from the first
            // write also skips the userAgent write.
            if (type >= 0) {
                AcsConfig.nativeWriteInt(6, "networkType", type);
            }
            AcsConfig.nativeWriteString(0, "userAgent", buildDeviceInfo().toString());
        } catch (Exception e) {
            // ignored
        }
    }

    public static JSONArray scanWifiAccessPoints() throws JSONException {
        JSONArray result = new JSONArray();

        WifiManager manager = AcsBridge.getWifiManager();
        // startScan only requests a scan. getScanResults returns whatever results are currently
        // held, which may come from an earlier scan.
        manager.startScan();
        List<ScanResult> scanResults = manager.getScanResults();
        if (scanResults != null && scanResults.size() > 0) {
            int length = scanResults.size();
            // Takes at most ten access points, in the order the system lists them.
            for (int i = 0; i < 10 && i < length; i++) {
                ScanResult scanResult = scanResults.get(i);
                JSONObject json = new JSONObject();
                json.put("BSSID", scanResult.BSSID);
                json.put("SSID", scanResult.SSID);
                json.put("capabilities", scanResult.capabilities);
                json.put("frequency", scanResult.frequency);
                result.put(json);
            }
        }

        return result;
    }

    /**
     * Each optional part falls back instead of failing: carriers becomes unknown, gps gets default
     * coordinates and sdkVersion defaults to 0.0. The perf object carries an obspath built from
     * the time, the network name and the uptime.
     */
    public static JSONObject buildDeviceInfo() throws JSONException {
        JSONObject result = new JSONObject();
        result.put("model", Build.MODEL);
        result.put("manufacturer", Build.MANUFACTURER);

        try {
            TelephonyManager manager = AcsBridge.getTelephonyManager();
            result.put("carriers", manager.getSimOperatorName());
        } catch (Exception e) {
            result.put("carriers", "unknown");
        }

        Location loc = null;
        try {
            LocationManager manager = AcsBridge.getLocationManager();
            if (manager != null) {
                String provider = LocationProviders.getBestProvider(manager);
                if (!TextUtils.isEmpty(provider)) {
                    loc = manager.getLastKnownLocation(provider);
                }
            }
        } catch (Exception e) {
            try {
                Log.error("LocationControl", e.toString());
                e.printStackTrace();
            } catch (Exception e2) {
                // ignored
            }
        }
        // Without a known location the default coordinates are reported
        try {
            // gps is written longitude first, then latitude. A null loc throws here and lands in
            // the fallback.
            result.put("gps", "" + loc.getLongitude() + "," + loc.getLatitude());
        } catch (Exception e) {
            result.put("gps", "0.000,0.000");
        }

        result.put("sdkVersion", AcsBridge.getSharedPreferences().getString("sdkVersion", "0.0"));
        result.put("cpu.abi", Build.CPU_ABI);

        JSONObject perfJson = new JSONObject();
        StringBuilder builder = new StringBuilder();
        builder.append(TIME_FORMAT.format(new Date()));
        builder.append("/");
        String networkName;
        // Only types 0 and 2 get their own names; every other value takes the wifi default.
        switch (getNetworkType()) {
            case 0:
                networkName = "4g";
                break;

            case 2:
                networkName = "wired";
                break;

            default:
                networkName = "wifi";
                break;
        }
        // obspath is the timestamp, a slash, whatever appendTriple builds from android_, the
        // network name and _, and finally the uptime in milliseconds.
        builder.append(ErrorReporter.appendTriple("android_", networkName, "_")
                .append(SystemClock.uptimeMillis()).toString());
        perfJson.put("obspath", builder.toString());
        result.put("perf", perfJson);

        return result;
    }

    /**
     * Reads the number after the last "mtu =" marker and drops one trailing parenthesis. For text
     * ending "(mtu = 1400)", the tail " 1400)" becomes 1400. Returns -1 when the marker is absent
     * or the rest is not a number.
     */
    public static int parseMtu(String text) {
        int len;
        try {
            int idx = text.lastIndexOf("mtu =");
            if (idx > 0) {
                String str = text.substring(idx + 5).trim();
                if (str.endsWith(")")) {
                    len = str.length();
                    str = str.substring(0, len - 1);
                }
                return Integer.valueOf(str.trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Sends three 1472-byte pings with fragmentation forbidden by -M do. 1472 bytes plus the 28
     * bytes of IPv4 and ICMP headers make a 1500-byte packet. Returns the first positive value
     * found in the output, or -1 if none is found.
     */
    public static int probeMtu(String host) {
        Process process = null;
        InputStream inputStream = null;
        try {
            int payloadSize = 1472;
            String cmd = "ping -c 3 -s " + payloadSize + " -M do " + host;
            Log.info("PlayerHelper", "[probeMTU] " + cmd);
            ProcessBuilder builder = new ProcessBuilder(cmd.split(" "));
            // Merging stderr lets error lines that report an MTU reach the same parsing loop.
            builder.redirectErrorStream(true);
            process = builder.start();
            inputStream = process.getInputStream();

            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            int value;
            while ((line = reader.readLine()) != null) {
                Log.info("PlayerHelper", line);
                value = parseMtu(line);
                if (value > 0) {
                    return value;
                }

                // Second format: the digits come right after mtu= with no space, so "mtu=1400"
                // gives 1400.
                try {
                    int idx = line.lastIndexOf("mtu=");
                    if (idx > 0) {
                        String mtu = line.substring(idx + 4).trim();
                        value = Integer.valueOf(mtu);
                    } else {
                        value = -1;
                    }
                } catch (Exception e) {
                    value = -1;
                    e.printStackTrace();
                }
                if (value > 0) {
                    return value;
                }

                // A normal reply means the unfragmented full-size packet got through
                try {
                    if (line.contains("icmp_seq=") && line.contains("ttl=")) {
                        value = 1500;
                    } else {
                        value = -1;
                    }
                } catch (Exception e) {
                    value = -1;
                    e.printStackTrace();
                }
                if (value > 0) {
                    return value;
                }
            }
            reader.close();

            return -1;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            // Runs on every exit, including the early returns inside the loop, so the ping process
            // is always destroyed and its stream closed.
            if (process != null) {
                process.destroy();
            }
            FileHelper.safeClose(inputStream);
        }
    }

    /**
     * Runs asynchronously on LightService and returns at once. An empty entryUrl preference throws
     * into the catch block and is only logged.
     */
    public static void fetchEntryConfig() {
        LightService.instance().execute(new Runnable() {
            @Override
            public void run() {
                SharedPreferences sp = AcsBridge.getSharedPreferences();
                String entryUrl = sp.getString("entryUrl", "");
                try {
                    if (TextUtils.isEmpty(entryUrl)) {
                        throw new RuntimeException("@entryUrl not found");
                    }

                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("serial", Build.SERIAL);
                    // Sends the device serial as a header with a 2000 timeout. A non-200 reply or
                    // a null body changes nothing.
                    HttpHelper.HttpResult r = HttpHelper.get(entryUrl, 2000, headers);
                    if (r.rspCode == 200 && r.rspContent != null) {
                        Log.info("AcsConfigEx", "[" + r.url + "]" + r.rspContent);
                        JSONObject root = new JSONObject(r.rspContent);
                        JSONObject data = root.getJSONObject("data");
                        // platform and env are required. If env is missing after platform was set,
                        // only platform is updated. resUrl is optional, and an empty value keeps
                        // any earlier cached one. ResHelper.buildProfileUrl reads all three.
                        AcsConfig.nativeCacheSet("platform", data.getString("platform"));
                        AcsConfig.nativeCacheSet("env", data.getString("env"));
                        String resUrl = data.optString("resUrl");
                        if (!TextUtils.isEmpty(resUrl)) {
                            AcsConfig.nativeCacheSet("resUrl", resUrl);
                        }
                    }
                } catch (Exception e) {
                    Log.info("AcsConfigEx", e.toString());
                }
            }
        });
    }

    /**
     * Replaces wifi_ap.json in the app files directory with the JSON text, encoded in the platform
     * default charset. Failures are only printed.
     */
    public static void saveWifiAp(JSONObject result) {
        File file = new File(AppContext.get().getFilesDir(), "wifi_ap.json");
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream output = null;
        try {
            file.createNewFile();
            output = new FileOutputStream(file);
            output.write(result.toString().getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileHelper.safeClose(output);
        }
    }

    /**
     * Prefers a fresh scan with at least two access points and saves it as the new cache;
     * otherwise it falls back to the saved file. Returns null when neither source has two entries.
     * For example, a one-AP scan with a cached file of three returns the cached object, while a
     * missing file gives null.
     */
    public static JSONObject loadCachedWifiAp() {
        try {
            JSONObject cachedJson = null;
            JSONArray result = scanWifiAccessPoints();
            if (result.length() >= 2) {
                cachedJson = new JSONObject();
                cachedJson.put("action", "wifi_ap");
                cachedJson.put("data", result);
                saveWifiAp(cachedJson);
            } else {
                File file = new File(AppContext.get().getFilesDir(), "wifi_ap.json");
                cachedJson = FileHelper.readJsonFile(file);
                if (cachedJson != null) {
                    result = cachedJson.getJSONArray("data");
                }
            }
            if (cachedJson == null || result.length() < 2) {
                return null;
            }
            return cachedJson;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
