/*
 * Response carrying a list of CloudFamily as data. The setter stores the list by reference, and
 * the getter may return null.
 */
package com.huawei.cloud.tvsdk.net.rsp;

import com.huawei.cloud.tvsdk.net.BaseRsp;
import com.huawei.cloud.tvsdk.net.data.CloudFamily;

import java.util.List;

public class QueryFamilyListRsp extends BaseRsp {
    public List<CloudFamily> data;

    public List<CloudFamily> getData() {
        return data;
    }

    public void setData(List<CloudFamily> data) {
        this.data = data;
    }

}
