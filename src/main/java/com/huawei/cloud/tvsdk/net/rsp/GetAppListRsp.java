/*
 * Response carrying a list of CloudAppInfo as data. The setter stores the list by reference, and
 * the getter may return null.
 */
package com.huawei.cloud.tvsdk.net.rsp;

import com.huawei.cloud.tvsdk.net.BaseRsp;
import com.huawei.cloud.tvsdk.net.data.CloudAppInfo;

import java.util.List;

public class GetAppListRsp extends BaseRsp {
    public List<CloudAppInfo> data;

    public List<CloudAppInfo> getData() {
        return data;
    }

    public void setData(List<CloudAppInfo> data) {
        this.data = data;
    }

}
