/*
 * Request whose only field is the new family's name string.
 */
package com.huawei.cloud.tvsdk.net.req;

public class CreateFamilyReq {
    //家庭名称
    public String familyName;
}
