/*
 * Response carrying a FamilyUseCount as data. getData returns null when none was set.
 */
package com.huawei.cloud.tvsdk.net.rsp;

import com.huawei.cloud.tvsdk.net.BaseRsp;
import com.huawei.cloud.tvsdk.net.data.FamilyUseCount;

public class FamilyCountRsp extends BaseRsp {
    public FamilyUseCount data;

    public FamilyUseCount getData() {
        return data;
    }

    public void setData(FamilyUseCount data) {
        this.data = data;
    }
}
