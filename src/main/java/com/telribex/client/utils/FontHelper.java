package com.telribex.client.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * Keeps the player's text at its designed size whatever the system font scale: an activity gets
 * font scale 1, a TextView its sp size turned into plain pixels of scale 1.
 */
public final class FontHelper {

    public static final FontHelper INSTANCE = new FontHelper();

    public void applyTo(Activity activity) {
        Resources res = activity.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1.0f) {
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }

    public void applyTo(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            float scale = view.getResources().getConfiguration().fontScale;
            if (scale > 0 && scale != 1.0f) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() / scale);
            }
        }
    }

    public void applyToActivity(Activity activity) {
        applyTo(activity);
    }

    public void applyToView(View view) {
        applyTo(view);
    }
}
