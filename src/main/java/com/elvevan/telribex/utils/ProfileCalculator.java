package com.elvevan.telribex.utils;

import android.text.TextUtils;

import j.m.c.j_2;

/**
 * Non-numeric text yields 0, so a real 0 can't be told from bad input. A null argument throws
 * NullPointerException, which is not caught here.
 */
public class ProfileCalculator {
    public static j_2 gson = new j_2();
    public static String tag = "ProfileCalculator";

    public static String mbUnit="Mb";
    public static String msUnit="ms";

    public static float fpsWeight;
    public static float brWeight;
    public static float rttWeight;
    
    public static String errorMessage = null;
    public static long lastUpdateTime = 0;

    public static float parseFloatOrZero(String val) {
        try {
            return Float.parseFloat(val);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Returns null for empty input, when gson.a gives null, or when br is absent. A returned
     * profile always has br, but rtt, fps and resolution may still be null.
     */
    public static ProfileBean parseProfile(String val) {
        if (!TextUtils.isEmpty(val)) {
            ProfileBean profile = gson.a(val, ProfileBean.class);
            if (profile != null && profile.getBr() != null) {
                return profile;
            }
        }
        return null;
    }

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
