/*
 * Assigns EventBus message codes by post-incrementing TYPE, so TYPE_MAIN is 0, TYPE_MAIN_CHILD 1
 * and so on up to TYPE_UNBIND_FAMILY_EXIT at 4, leaving TYPE at 5.
 */
package com.huawei.cloud.tvsdk.bean;

/**
 * EventBus 发送消息类型
 */
public class EventType {

    public static int TYPE = 0;

    public static int TYPE_MAIN = TYPE++;
    public static int TYPE_MAIN_CHILD = TYPE++;
    public static int TYPE_UNBIND = TYPE++;
    public static int TYPE_FAMILY_EXIT = TYPE++;
    public static int TYPE_UNBIND_FAMILY_EXIT = TYPE++;
}
