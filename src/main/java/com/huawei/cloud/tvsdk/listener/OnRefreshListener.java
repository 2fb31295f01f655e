/*
 * Callback with separate hooks for an upward and a downward refresh.
 */
package com.huawei.cloud.tvsdk.listener;

/**
 * 刷新家庭列表
 */
public interface OnRefreshListener {

    void onUpRefresh();

    void onDownRefresh();
}
