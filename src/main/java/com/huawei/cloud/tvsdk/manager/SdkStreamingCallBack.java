/*
 * Callbacks reporting the outcome and end of a streaming session to the caller.
 */
package com.huawei.cloud.tvsdk.manager;

public interface SdkStreamingCallBack {
    void onPlaySuccess();

    void onPlayFail(int status, String message);

    void onPlayTerminate();

    void onPermissionDenied();
}
