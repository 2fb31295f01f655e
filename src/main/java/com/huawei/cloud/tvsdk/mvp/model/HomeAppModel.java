/*
 * Wraps the app screen's data calls: a JSON request with the channel id for the cloud app list, a
 * pass that stamps the device's user id, device id and channel id onto each app, and NettyApi
 * calls for launching an app on the device and reading its online state.
 */
package com.huawei.cloud.tvsdk.mvp.model;

import com.cmcc.nettysdk.listener.NettyRequestCallback;
import com.cmcc.nettysdk.listener.StartConnectListener;
import com.huawei.cloud.tvsdk.base.Constant;
import com.huawei.cloud.tvsdk.listener.OnNettyFeedBackListener;
import com.huawei.cloud.tvsdk.net.base.NetCallback;
import com.huawei.cloud.tvsdk.net.base.SdkBaseNetWork;
import com.huawei.cloud.tvsdk.net.data.CloudAppInfo;
import com.huawei.cloud.tvsdk.net.data.CloudDevice;
import com.huawei.cloud.tvsdk.net.req.GetAppListReq;
import com.huawei.cloud.tvsdk.netty.NettyApi;
import com.huawei.cloud.tvsdk.util.CommonUtil;
import com.huawei.cloud.tvsdk.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description： Model
 *
 */
public class HomeAppModel {
    //查询应用列表
    public void queryAppList(String channelId, NetCallback callback) {
        String tag = "";

        GetAppListReq getAppListReq = new GetAppListReq();
        getAppListReq.channelId = channelId;
        String bodyJson = JsonUtil.object2JsonString(getAppListReq);

        String url = Constant.ApiUrl.GET_CLOUD_APP_LIST;
        Map<String, String> headers = CommonUtil.getPostHeaders();

        SdkBaseNetWork.getInstance().requestJson(tag, url, bodyJson, headers, callback);
    }

    //给应用列表的每一条应用，加上设备的信息，方便跳转应用
    public List<CloudAppInfo> getSealAppInfoData(CloudDevice device, List<CloudAppInfo> appInfoList) {
        // Null or empty input is returned as is, so the result may itself be null.
        if (appInfoList == null || appInfoList.isEmpty()) {
            return appInfoList;
        }

        List<CloudAppInfo> targetList = new ArrayList<>();
        CloudAppInfo appInfo;
        for (CloudAppInfo cloudAppInfo : appInfoList) {
            // No copy is made: the caller's objects are changed in place, and the new list holds
            // those same objects.
            appInfo = cloudAppInfo;
            // device must be non-null whenever the list has entries, or this dereference throws.
            appInfo.userId = device.deviceUserId;
            appInfo.deviceId = device.deviceId;
            appInfo.channelId = device.channelId;
            targetList.add(appInfo);
        }
        return targetList;
    }

    //点击应用图标，跳转到应用
    public void doLinkToDevice(CloudAppInfo appInfo, OnNettyFeedBackListener listener) {
        // The launch outcome comes back through listener, not as a return value.
        NettyApi.getInstance().doLaunchTvBoxLaunchApp(appInfo, listener);
    }

    //开始接入，空实现
    public void doStartConnect(CloudDevice device, StartConnectListener startConnectListener) {
    }

    //设备在线状态
    public void getOnlineState(CloudDevice device, NettyRequestCallback nettyRequestCallback) {
        // The state is delivered through nettyRequestCallback, not returned.
        NettyApi.getInstance().getOnlineState(device, nettyRequestCallback);
    }
}
