/*
 * Generic EventBus message pairing an integer type code with a payload of any type.
 */
package com.huawei.cloud.tvsdk.bean;

/**
 * 传递的eventBus的消息模型
 */
public class EventMsg<T> {

    public int mType;
    public T data;

    public EventMsg(int mType, T data) {
        this.mType = mType;
        this.data = data;
    }
}
