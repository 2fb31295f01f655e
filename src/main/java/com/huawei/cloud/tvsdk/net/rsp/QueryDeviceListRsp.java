package com.huawei.cloud.tvsdk.net.rsp;

import com.huawei.cloud.tvsdk.net.BaseRsp;
import com.huawei.cloud.tvsdk.net.data.CloudDevice;

import java.util.List;

/**
 * Reply to family/manage/device/query: one page of the family's devices and the page count.
 */
public class QueryDeviceListRsp extends BaseRsp {
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * One page of devices.
     */
    public static class Data {
        public List<CloudDevice> records;
        public int pages;

        public List<CloudDevice> getRecords() {
            return records;
        }

        public int getPages() {
            return pages;
        }
    }
}
