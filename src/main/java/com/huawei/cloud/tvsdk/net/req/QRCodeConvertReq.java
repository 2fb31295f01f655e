package com.huawei.cloud.tvsdk.net.req;

/**
 * @Description QRCode 转换家庭邀请码
 **/
public class QRCodeConvertReq {

    /**
     * 接受广播的设备类型
     */
    public String deviceType;

    /**
     * 二维码信息
     */
    public String inviteCode;
}
