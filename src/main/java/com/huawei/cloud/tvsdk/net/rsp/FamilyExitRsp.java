/*
 * Response whose only added field is a string result in data.
 */
package com.huawei.cloud.tvsdk.net.rsp;

import com.huawei.cloud.tvsdk.net.BaseRsp;

public class FamilyExitRsp extends BaseRsp {
    /**
     * 操作结果
     */
    public String data;
}
