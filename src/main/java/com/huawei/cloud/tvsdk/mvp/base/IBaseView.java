package com.huawei.cloud.tvsdk.mvp.base;

/**
 *  view接口
 *
 */
public interface IBaseView {
}
