/*
 * Builds the paged device-list request for a family and keeps a local device cache in step with
 * the pages received.
 */
package com.huawei.cloud.tvsdk.mvp.model;

import com.huawei.cloud.tvsdk.base.Constant;
import com.huawei.cloud.tvsdk.net.base.NetCallback;
import com.huawei.cloud.tvsdk.net.base.SdkBaseNetWork;
import com.huawei.cloud.tvsdk.net.data.CloudDevice;
import com.huawei.cloud.tvsdk.net.data.PageInfo;
import com.huawei.cloud.tvsdk.net.req.QueryDeviceListReq;
import com.huawei.cloud.tvsdk.util.CacheUtil;
import com.huawei.cloud.tvsdk.util.CommonUtil;
import com.huawei.cloud.tvsdk.util.JsonUtil;

import java.util.List;
import java.util.Map;

/**
 * Description： Model
 *
 */
public class HomeModel {
    //保存设备列表本地缓存信息
    public List<CloudDevice> addCacheDeviceData(List<CloudDevice> deviceList, int pageIndex) {
        // A null list leaves the cache untouched and is passed back as null.
        if (deviceList == null) {
            return null;
        }
        //第一页覆盖缓存，其余页追加
        if (pageIndex == 1) {
            // pageIndex comes from the caller, separately from the request, and must match the
            // page that produced deviceList, since a wrong 1 replaces what earlier pages stored.
            CacheUtil.getInstance().setCacheDeviceList(deviceList);
        } else {
            CacheUtil.getInstance().addCacheDeviceList(deviceList);
        }
        return deviceList;
    }

    //查询联创空间设备列表
    public void queryDeviceList(long familyId, PageInfo pageInfo, NetCallback callback) {
        String tag = "";

        QueryDeviceListReq queryDeviceListReq = new QueryDeviceListReq();
        queryDeviceListReq.familyId = familyId;
        // pageInfo must be non-null; its page number and size go into the JSON body alongside
        // familyId.
        queryDeviceListReq.pageIndex = pageInfo.getPageNum();
        queryDeviceListReq.pageSize = pageInfo.getPageSize();
        String bodyJson = JsonUtil.object2JsonString(queryDeviceListReq);

        String url = Constant.ApiUrl.QUERY_DEVICE_LIST;
        Map<String, String> headers = CommonUtil.getPostHeaders();

        SdkBaseNetWork.getInstance().requestJson(tag, url, bodyJson, headers, callback);
    }
}
