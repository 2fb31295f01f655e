package com.telribex.client.utils;

import android.app.Activity;

/**
 * Applies vendor-specific window flags to an activity's window (see utils/window for the
 * implementations).
 */
public interface WindowFlagHandler {

    void applyFlags(Activity activity);
}
