/*
 * Callbacks reporting progress and outcome of an SDK login request.
 */
package com.huawei.cloud.tvsdk.manager;

public interface SdkLoginCallback {
    void onLoginSuccess();

    void onLoginFailed(String code, String message);

    void onLogging();
}
