/*
 * Request with a page index, a page size and a family id, all starting at 0.
 */
package com.huawei.cloud.tvsdk.net.req;

public class QueryDeviceListReq {
    //页码
    public int pageIndex;
    //页大小
    public int pageSize;
    //家庭ID
    public long familyId;
}
