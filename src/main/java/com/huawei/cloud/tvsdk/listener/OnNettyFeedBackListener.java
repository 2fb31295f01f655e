/*
 * Callback pair for a success, or a failure that carries an error message.
 */
package com.huawei.cloud.tvsdk.listener;

/**
 * netty 详细的出来回馈数据
 */
public interface OnNettyFeedBackListener {

    void onFeedBackSuccess();

    void onFeedBackFail(String errorMsg);
}
