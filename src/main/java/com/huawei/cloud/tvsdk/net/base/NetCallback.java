/*
 * OkHttp Callback plus an onNetFailure hook, used when no network is available.
 */
package com.huawei.cloud.tvsdk.net.base;

import okhttp3.Callback;

public interface NetCallback extends Callback {
    /**
     * On net failure.
     */
    void onNetFailure();
}
