/*
 * Builds JSON POST requests for a family's device list and for unbinding a user from a family.
 * Each request gets the common POST headers and goes out through the SdkBaseNetWork singleton, and
 * the reply reaches only the caller's NetCallback. Device lists that callers pass back are merged
 * into the CacheUtil device cache.
 */
package com.huawei.cloud.tvsdk.mvp.model;

import com.huawei.cloud.tvsdk.base.Constant;
import com.huawei.cloud.tvsdk.net.base.NetCallback;
import com.huawei.cloud.tvsdk.net.base.SdkBaseNetWork;
import com.huawei.cloud.tvsdk.net.data.CloudDevice;
import com.huawei.cloud.tvsdk.net.data.PageInfo;
import com.huawei.cloud.tvsdk.net.req.QueryDeviceListReq;
import com.huawei.cloud.tvsdk.net.req.UnbundlingReq;
import com.huawei.cloud.tvsdk.util.CacheUtil;
import com.huawei.cloud.tvsdk.util.CommonUtil;
import com.huawei.cloud.tvsdk.util.JsonUtil;

import java.util.List;
import java.util.Map;

public class MineModel {
    /**
     * Returns the same list it was given, after storing it. A null list returns null and leaves
     * the cache untouched. Only pageNum 1 replaces the cache, dropping earlier pages. Any other
     * value (2, 3, or even 0) appends, so the cache follows the order in which pages are handed
     * in.
     */
    public List<CloudDevice> addCacheDeviceData(List<CloudDevice> datas, int pageNum) {
        if (null == datas) {
            return null;
        }
        if (pageNum == 1) {
            // 第一次加载数据，处于刷新状态，则清空旧数据
            CacheUtil.getInstance().setCacheDeviceList(datas);
        } else {
            CacheUtil.getInstance().addCacheDeviceList(datas);
        }
        return datas;
    }

    public void queryDeviceList(long familyId, PageInfo pageInfo, NetCallback netCallback) {
        QueryDeviceListReq queryDeviceListReq = new QueryDeviceListReq();
        queryDeviceListReq.familyId = familyId;
        // pageInfo must be non-null; its page number and size decide which slice the server
        // returns.
        queryDeviceListReq.pageIndex = pageInfo.getPageNum();
        queryDeviceListReq.pageSize = pageInfo.getPageSize();
        String body = JsonUtil.object2JsonString(queryDeviceListReq);
        String pathUrl = Constant.ApiUrl.QUERY_DEVICE_LIST;
        Map<String, String> headers = CommonUtil.getPostHeaders();
        SdkBaseNetWork.getInstance().requestJson("", pathUrl, body, headers, netCallback);
    }

    public void unbound(long familyId, String userId, NetCallback netCallback) {
        UnbundlingReq unbundlingReq = new UnbundlingReq();
        unbundlingReq.familyId = familyId;
        // The outcome of the unbinding is reported only through netCallback; nothing is cached
        // here.
        unbundlingReq.userId = userId;
        String body = JsonUtil.object2JsonString(unbundlingReq);
        String pathUrl = Constant.ApiUrl.UNBUNDLING;
        Map<String, String> headers = CommonUtil.getPostHeaders();
        SdkBaseNetWork.getInstance().requestJson("", pathUrl, body, headers, netCallback);
    }
}
