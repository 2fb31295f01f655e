/*
 * Request carrying one family name string, null until set.
 */
package com.huawei.cloud.tvsdk.net.req;

public class QueryFamilyListReq {
    //家庭名称
    public String familyName;
}
