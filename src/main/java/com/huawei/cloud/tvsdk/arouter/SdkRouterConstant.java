/*
 * ARouter path strings for the SDK's screens, each made of a /tvsdk/ group and an activity name.
 * Routing through them works once SdkApplication has called ARouter.init.
 */
package com.huawei.cloud.tvsdk.arouter;

/**
 * SDK中ARouter的path路径常量
 */
public class SdkRouterConstant {
    /***************************** Main main ***************************/
    public static final String ACTION_MAIN_MAIN = "/tvsdk/CloudSdkMainActivity";
    public static final String ACTION_MAIN_WEB = "/tvsdk/SdkWebViewActivity";
    public static final String ACTION_MAIN_LOGIN = "/tvsdk/LoginActivity";
    public static final String ACTION_MAIN_QR_SCAN = "/tvsdk/QRCodeScanActivity";
    public static final String ACTION_MAIN_INVITE_DEVICE = "/tvsdk/InviteDeviceActivity";
    public static final String ACTION_MAIN_NEW_FAMILY = "/tvsdk/NewFamilyActivity";
    public static final String ACTION_MAIN_QR_INVITE = "/tvsdk/QRcodeInviteActivity";
}
