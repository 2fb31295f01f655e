/*
 * Request holding one family id as a long, in a field named id.
 */
package com.huawei.cloud.tvsdk.net.req;

public class FamilyDeleteReq {
    //家庭ID
    public long id;
}
