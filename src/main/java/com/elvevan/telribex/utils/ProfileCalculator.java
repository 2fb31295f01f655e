/*
 * Parses numeric text and JSON profile text, using one shared Gson instance for every call.
 * parseValue never throws on bad numbers and returns 0 instead. parseProfile accepts a profile
 * only when its br field is present. The unit strings, averages, log path and sample counter are
 * public static state that any caller can read or overwrite; no method here touches them.
 */
package com.elvevan.telribex.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

public class ProfileCalculator {
    public static Gson gson = new Gson();
    public static String TAG = "ProfileCalculator";

    public static String BITRATE_UNIT="Mb";
    public static String RTT_UNIT="ms";

    public static float avgFps;
    public static float avgBitrate;
    public static float avgRtt;
    
    public static String logFilePath = null;
    public static long sampleCount = 0;

    /**
     * Any text that Float.parseFloat rejects yields 0, so "abc" and "0" give the same result,
     * while "2.5" gives 2.5.
     */
    public static float parseValue(String val) {
        try {
            return Float.parseFloat(val);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Returns null for empty input, when gson.fromJson gives null, or when br is absent. A returned
     * profile always has br, but rtt, fps and resolution may still be null.
     */
    public static ProfileBean parseProfile(String val) {
        if (!TextUtils.isEmpty(val)) {
            // Gson matches JSON keys to the field names br, rtt, fps and resolution, and keys that
            // are missing leave those fields null. Malformed JSON makes Gson throw
            // JsonSyntaxException, which is not caught here.
            ProfileBean profile = gson.fromJson(val, ProfileBean.class);
            if (profile != null && profile.getBr() != null) {
                return profile;
            }
        }
        return null;
    }

    /**
     * Field names must match the JSON keys. All values stay strings, so numeric ones still need
     * parseValue.
     */
    public static class ProfileBean{
        public String br;
        public String rtt;
        public String fps;
        public String resolution;

        public String getBr() {
            return br;
        }

        public String getFps() {
            return fps;
        }

        public String getResolution() {
            return resolution;
        }

        public String getRtt() {
            return rtt;
        }

        public void setBr(String br) {
            this.br = br;
        }

        public void setFps(String fps) {
            this.fps = fps;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public void setRtt(String rtt) {
            this.rtt = rtt;
        }
    }
    
}
