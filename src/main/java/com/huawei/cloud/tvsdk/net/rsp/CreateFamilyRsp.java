/*
 * Response carrying one CloudFamily as data, on top of what BaseRsp holds. getData and setData
 * read and write that one field.
 */
package com.huawei.cloud.tvsdk.net.rsp;

import com.huawei.cloud.tvsdk.net.BaseRsp;
import com.huawei.cloud.tvsdk.net.data.CloudFamily;

public class CreateFamilyRsp extends BaseRsp {
    public CloudFamily data;

    public CloudFamily getData() {
        return data;
    }

    public void setData(CloudFamily data) {
        this.data = data;
    }
}
