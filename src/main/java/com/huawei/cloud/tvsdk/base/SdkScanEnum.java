package com.huawei.cloud.tvsdk.base;

public enum SdkScanEnum {
    /**
     * NONE has ordinal 0; reordering values changes every ordinal.
     */
    NONE,
    INVITE_FAMILY, //邀请家庭成员
    INVITE_CLOUD_PHONE, //邀请加入共享云手机
    INVITE_CLOUD_TV, //邀请加入共享云电视
    INTERACT_PHONE,//流式交互，小屏模式
    INTERACT_TV,//流式交互，TV模式
    INTERACT_TV_SUB_APP,//流式交互，TV子应用
}
