/*
 * Request naming a QR code type string and the long id of a family.
 */
package com.huawei.cloud.tvsdk.net.req;

public class QueryInviteCodeReq {
    //二维码模式
    public String qrCodeType;
    //家庭id
    public  long familyId;
}
