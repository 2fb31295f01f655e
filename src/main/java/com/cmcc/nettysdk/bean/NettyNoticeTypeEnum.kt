package com.cmcc.nettysdk.bean

/**
 * Server notices a NettyNotifyListener can subscribe to; value is the payload's messageType, the
 * same code as the request whose builder bears the matching name in NettyReqest.
 */
enum class NettyNoticeTypeEnum(val value: Int) {
    /** 云电视加入家庭邀请 */
    TYPE_JOIN_FAMILY_FROM_CLOUD_TV_SDK(10200101),
    /** 加入家庭结果反馈 */
    TYPE_FEEDBACK_FROM_JOIN_FAMILY(10200201),
    /** 成员拉活电视盒子应用 */
    TYPE_SHARE_SCREEN_FROM_CLOUD_TV_SDK(10300101),
    /** 拉活电视盒子应用结果反馈 */
    TYPE_FEEDBACK_FROM_LAUNCH_TV_BOX_APP(10300201),
    /** 手机扫码请求盒子共享屏幕 */
    TYPE_SHARE_SCREEN_FROM_CLOUD_PHONE_SCAN_QRCODE(10400101),
    /** 邀请成员共享屏幕 */
    TYPE_SHARE_SCREEN_FROM_CLOUD_PHONE(10400201),
    /** 扫码共享屏幕结果反馈 */
    TYPE_FEEDBACK_FROM_CLOUD_PHONE_SHARE_SCREEN_WITH_QR_CODE(10400301),
    /** 向家人共享屏幕结果反馈 */
    TYPE_FEEDBACK_FROM_CLOUD_PHONE_SHARE_SCREEN_TO_FAMILY(10400401)
}
