package com.cylara.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/**
 * Device identity: a stable id for this install (ANDROID_ID, else a random UUID kept in the app's
 * preferences), sent as phone_id and in traces.
 */
public final class DeviceHelper {

    private static String uid;

    public static synchronized String getUid() {
        if (!TextUtils.isEmpty(uid)) {
            return uid;
        }
        Context context = AppContext.get();
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), 0);
            id = prefs.getString("device_uid", null);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("device_uid", id).apply();
            }
        }
        uid = id;
        return uid;
    }

    /**
     * The first IPv4 address of an interface that is up and not the loopback, or null.
     */
    public static String getIpAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            Log.error("DeviceHelper", "getIpAddress: " + e);
        }
        return null;
    }
}
