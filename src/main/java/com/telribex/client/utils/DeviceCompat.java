package com.telribex.client.utils;

import android.os.Build;

import java.util.HashSet;
import java.util.Set;

/**
 * Per-device layout fixes: models (Build.MODEL) whose player bars must leave room for the status
 * bar in portrait. None is listed yet.
 */
public final class DeviceCompat {

    public static final Set<String> statusBarModels = new HashSet<>();

    /**
     * Padding only matters where the status bar can overlap a full-screen window with a cutout.
     */
    public static boolean needsStatusBarPadding() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
}
