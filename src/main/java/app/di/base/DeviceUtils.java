/*
 * Reads device identifiers: the app's package name from a Context and the Ethernet MAC address,
 * either from the ro.mac system property through reflection or from the eth0 sysfs address file.
 * Each MAC method falls back to the fixed locally administered placeholder on failure, so callers
 * get a string in every case and must compare against that placeholder to detect failure.
 */
package app.di.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Locale;

public class DeviceUtils {

    public static String getPackageName(Context mContext) {
        try {
            return mContext.getPackageName();
        } catch (Exception e) {
            // The exception message is read but discarded; failure is signalled only by the empty
            // string returned below.
            e.getMessage();
        }
        return "";
    }

    public static String getEthernetMacByProperty() {
        String sEthernetMac = "02:00:00:00:00:00";
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            // Calls the hidden SystemProperties.get(key, default) through reflection; a missing
            // property yields "unknown" rather than the placeholder, while a reflection failure
            // keeps the placeholder.
            sEthernetMac = (String) get.invoke(c, "ro.mac", "unknown");
        } catch (Exception e) {
            Log.e("DeviceUtils", "getEthernetMacByProperty error : ", e);
        } catch (Throwable e) {
            return "02:00:00:00:00:00";
        }
        return sEthernetMac;
    }

    public static String getEthernetMacAddress() {
        String sEthernetMac = "02:00:00:00:00:00";
        BufferedReader bufferedReader = null;
        try {
            StringBuffer result = new StringBuffer();
            bufferedReader = new BufferedReader(new FileReader("/sys/class/net/eth0/address"));
            int ch;
            char[] buf = new char[1024];
            // Reads the whole file in 1024-char chunks, so a trailing newline is included in
            // result.
            while ((ch = bufferedReader.read(buf)) != -1) {
                result.append(String.valueOf(buf, 0, ch));
            }
            bufferedReader.close();
            sEthernetMac = result.toString();

            if (!TextUtils.isEmpty(sEthernetMac)) {
                // Keeps the first 17 characters, the six-octet colon form, which drops the
                // newline; content shorter than 17 characters throws
                // StringIndexOutOfBoundsException, caught below, which yields the placeholder.
                sEthernetMac = sEthernetMac.toUpperCase(Locale.ENGLISH).substring(0, 17);
            } else {
                sEthernetMac = "02:00:00:00:00:00";
            }
        } catch (Exception e) {
            Log.e("DeviceUtils", "getEthernetMacAddress error : ", e);
            sEthernetMac = "02:00:00:00:00:00";
        } finally {
            // On the success path the reader was already closed above; closing a BufferedReader
            // again has no effect.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    Log.e("DeviceUtils", "close reader error : ", e);
                }
            }
        }
        return sEthernetMac;
    }
}
