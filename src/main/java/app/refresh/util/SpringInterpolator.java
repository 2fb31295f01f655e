/*
 * Interpolates by scaling springCurve so that t of 1 maps to 1, adding the tiny float remainder
 * offset to positive values.
 */
package app.refresh.util;

import android.view.animation.Interpolator;

/**
 * 缓动插值器
 */
public class SpringInterpolator implements Interpolator {

    public static final float normalizer = 1f / springCurve(1f);
    public static final float offset = 1f - springCurve(1f) * normalizer;

    @Override
    public float getInterpolation(float t) {
        float interpolation = normalizer * springCurve(t);
        if (interpolation > 0) {
            interpolation = interpolation + offset;
        }
        return interpolation;
    }

    /**
     * Scales input by 8; below 1 it follows x minus (1 - e^-x), above it rises exponentially
     * toward a fixed ceiling.
     */
    public static float springCurve(float x) {
        x *= 8f;
        if (x < 1) {
            x = x - (1 - (float) Math.exp(-x));
        } else {
            x = (1 - (float) Math.exp(1 - x)) * 0.63212055f + 0.36787945f;
        }
        return x;
    }
}
