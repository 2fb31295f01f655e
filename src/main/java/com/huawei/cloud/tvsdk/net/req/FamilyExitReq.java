/*
 * Request holding one family id as a long, in a field named familyId.
 */
package com.huawei.cloud.tvsdk.net.req;

public class FamilyExitReq {
    //家庭ID
    public long familyId;
}
