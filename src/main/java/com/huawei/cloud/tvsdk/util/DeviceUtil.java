package com.huawei.cloud.tvsdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Describes this device for the x-DeviceInfo request header.
 */
public class DeviceUtil {

    /**
     * JSON of the OS, its version, the device's brand and model and the host app's version.
     */
    public static String getxDeviceInfo(Context context) {
        Map<String, String> info = new LinkedHashMap<>();
        info.put("os", "android");
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        String appVersion = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        info.put("appVersion", appVersion);
        return new Gson().toJson(info);
    }
}
