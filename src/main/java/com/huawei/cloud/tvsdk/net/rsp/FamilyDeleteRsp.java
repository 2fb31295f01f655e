/*
 * Response whose data is a boolean outcome, false until it is set.
 */
package com.huawei.cloud.tvsdk.net.rsp;

import com.huawei.cloud.tvsdk.net.BaseRsp;

public class FamilyDeleteRsp extends BaseRsp {
    /**
     * 操作是否成功
     */
    public boolean data;
}
