/*
 * Gathers small wrappers over View, TextView, SeekBar and resource calls. Only fromHtml branches
 * on the SDK version; every other wrapper calls its platform method directly with no version
 * check.
 */
package com.huawei.cloud.tvsdk.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

public class CompatUtils {

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String source) {
        // From Android N the mode flag is required. FROM_HTML_MODE_LEGACY keeps the behaviour of
        // the one-argument call used below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(source);
        }
    }

    public static int getColor(Context context,int color){
        // With a null theme, the color is resolved from resources alone, without theme attributes.
        return context.getResources().getColor(color,null);
    }

    public static void setBackground(View view, Drawable d){
        view.setBackground(d);
    }

    public static void setLetterSpacing(TextView view, float letterSpacing) {
        view.setLetterSpacing(letterSpacing);
    }

    public static void setElevation(View view, float value) {
        view.setElevation(value);
    }

    public static void setSplitTrack(SeekBar seekBar, boolean value) {
        seekBar.setSplitTrack(value);
    }

    public static void setTextAppearance (Context context, TextView textView, int resId) {
        textView.setTextAppearance(resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getResources().getDrawable(resId, null);
    }
}
