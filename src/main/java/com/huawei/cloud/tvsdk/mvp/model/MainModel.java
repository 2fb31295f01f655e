/*
 * Backs the main screen: requests for the family list, a family's device pages, deleting and
 * exiting a family, plus a NettyApi connect and release pair. Two local steps shape results before
 * they are shown: families are sorted newest update first and cached whole, while device pages go
 * into a cache that resets on page 1. Each request takes headers from getPostHeaders, builds a
 * JSON body from a request object where one is needed, and reports back through the given
 * NetCallback.
 */
package com.huawei.cloud.tvsdk.mvp.model;

import com.cmcc.nettysdk.listener.StartConnectListener;
import com.huawei.cloud.tvsdk.base.Constant;
import com.huawei.cloud.tvsdk.net.base.NetCallback;
import com.huawei.cloud.tvsdk.net.base.SdkBaseNetWork;
import com.huawei.cloud.tvsdk.net.data.CloudDevice;
import com.huawei.cloud.tvsdk.net.data.CloudFamily;
import com.huawei.cloud.tvsdk.net.data.PageInfo;
import com.huawei.cloud.tvsdk.net.req.FamilyDeleteReq;
import com.huawei.cloud.tvsdk.net.req.FamilyExitReq;
import com.huawei.cloud.tvsdk.net.req.QueryDeviceListReq;
import com.huawei.cloud.tvsdk.netty.NettyApi;
import com.huawei.cloud.tvsdk.util.CacheUtil;
import com.huawei.cloud.tvsdk.util.CommonUtil;
import com.huawei.cloud.tvsdk.util.DateUtil;
import com.huawei.cloud.tvsdk.util.JsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Description： Model
 *
 */
public class MainModel {

    //查询我的联创空间列表
    public void queryFamilyList(NetCallback callback) {

        String tag = "";
        String url = Constant.ApiUrl.QUERY_FAMILY_LIST;
        Map<String, String> headers = CommonUtil.getPostHeaders();

        SdkBaseNetWork.getInstance().getJson(tag, url, headers, callback);
    }

    public List<CloudFamily> doSortByUpdateTime(List<CloudFamily> familyList){
        // A null list wipes the cache through clear and returns an empty list instead of null.
        if (familyList == null) {
            CacheUtil.getInstance().clear();
            return new ArrayList<>();
        }

        //按更新时间倒序排列
        Collections.sort(familyList, (f1, f2) -> {
            Date d1 = DateUtil.getDateFromString(f1.updateTime, "yyyy-MM-dd HH:mm:ss");
            Date d2 = DateUtil.getDateFromString(f2.updateTime, "yyyy-MM-dd HH:mm:ss");
            // d2 before d1 gives descending order: 12:00:00 sorts ahead of 09:30:00 on the same
            // day. Sorting is in place, so the caller's list itself is reordered.
            return DateUtil.compareTo(d2, d1);
        });

        //保存联创空间列表信息
        CacheUtil.getInstance().setCacheFamilyList(familyList);

        // The returned list is the same object that was just cached.
        return familyList;
    }

    //保存设备列表本地缓存信息
    public List<CloudDevice> addCacheDeviceData(List<CloudDevice> deviceList, int pageIndex) {
        if (deviceList == null) {
            return null;
        }
        //第一页覆盖缓存，其余页追加
        if (pageIndex == 1) {
            // pageIndex is passed separately from the request's page number, so callers must send
            // the index of the page this list came from.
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
        queryDeviceListReq.pageIndex = pageInfo.getPageNum();
        queryDeviceListReq.pageSize = pageInfo.getPageSize();
        String bodyJson = JsonUtil.object2JsonString(queryDeviceListReq);

        String url = Constant.ApiUrl.QUERY_DEVICE_LIST;
        Map<String, String> headers = CommonUtil.getPostHeaders();

        SdkBaseNetWork.getInstance().requestJson(tag, url, bodyJson, headers, callback);
    }

    //删除联创空间
    public void doFamilyDelete(long id, NetCallback callback) {
        String tag = "";

        FamilyDeleteReq familyDeleteReq = new FamilyDeleteReq();
        // Delete sends the family under the field id, while exit below uses familyId.
        familyDeleteReq.id = id;
        String bodyJson = JsonUtil.object2JsonString(familyDeleteReq);

        String url = Constant.ApiUrl.DELETE_FAMILY;
        Map<String, String> headers = CommonUtil.getPostHeaders();

        SdkBaseNetWork.getInstance().requestJson(tag, url, bodyJson, headers, callback);
    }

    //退出联创空间
    public void doFamilyExit(long familyId, NetCallback callback) {
        String tag = "";
        FamilyExitReq familyExitReq = new FamilyExitReq();
        familyExitReq.familyId = familyId;
        String bodyJson = JsonUtil.object2JsonString(familyExitReq);

        String url = Constant.ApiUrl.EXIT_FAMILY;
        Map<String, String> headers = CommonUtil.getPostHeaders();
        SdkBaseNetWork.getInstance().requestJson(tag, url, bodyJson, headers, callback);
    }

    //开始接入
    public void doStartConnect(String channelId, StartConnectListener startConnectListener) {
        // channelId is handed straight to NettyApi; progress arrives on startConnectListener.
        NettyApi.getInstance().doStartConnect(channelId, startConnectListener);
    }

    //停止接入
    public void doStopConnect() {
        // Stopping maps to release on the NettyApi obtained from getInstance.
        NettyApi.getInstance().release();
    }
}
