package com.huawei.cloud.tvsdk.net.base;

import q.g_2;

/**
 * Adds onNetFailure, which is called in place of sending when no network connection is reported.
 */
public interface NetCallback extends g_2 {
    /**
     * On net failure.
     */
    void onNetFailure();
}
