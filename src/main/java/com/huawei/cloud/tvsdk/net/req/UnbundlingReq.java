/*
 * Request pairing a family id (long) with a user id string.
 */
package com.huawei.cloud.tvsdk.net.req;

public class UnbundlingReq {
    //家庭ID
    public long familyId;
    //解除绑定用户ID
    public String userId;
}
