/*
 * Collects the network calls of a QR-code scan flow. Most are JSON POSTs through the
 * SdkBaseNetWork singleton with common POST headers, each answering through a NetCallback. Two
 * calls go over the connection held by NettyApi: doStartConnect opens it under the signed-in
 * user's id, and searchDeviceOnline asks it for a device's online state. The class holds no
 * fields, so calls share nothing beyond those singletons.
 */
package com.huawei.cloud.tvsdk.mvp.model;

import com.cmcc.nettysdk.listener.NettyRequestCallback;
import com.cmcc.nettysdk.listener.StartConnectListener;
import com.huawei.cloud.tvsdk.base.Constant;
import com.huawei.cloud.tvsdk.manager.SdkAccountManager;
import com.huawei.cloud.tvsdk.net.base.NetCallback;
import com.huawei.cloud.tvsdk.net.base.SdkBaseNetWork;
import com.huawei.cloud.tvsdk.net.data.CloudDevice;
import com.huawei.cloud.tvsdk.net.req.QRCodeConvertReq;
import com.huawei.cloud.tvsdk.netty.NettyApi;
import com.huawei.cloud.tvsdk.util.CommonUtil;
import com.huawei.cloud.tvsdk.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class QRCodeScanModel {
    public void doStartConnect(StartConnectListener listener) {
        // The current user id from SdkAccountManager identifies this client when the connection is
        // opened.
        String app = SdkAccountManager.getUserId();
        NettyApi.getInstance().doStartConnect(app, listener);
    }

    public void getChildAccount(String smsAccount, String prefix, NetCallback netCallback) {
        // A raw map serves as the request body where no request class is used; its keys become the
        // JSON field names.
        Map map = new HashMap();
        // The userId is the prefix and the account joined by a colon, so prefix "a" and account
        // "123" give "a:123".
        map.put("userId", prefix + ":" + smsAccount);
        String body = JsonUtil.object2JsonString(map);
        Map<String, String> headers = CommonUtil.getPostHeaders();
        SdkBaseNetWork.getInstance().requestJson("", Constant.ApiUrl.GET_CHILD_ACCOUNT, body, headers, netCallback);
    }

    public void getCommonMessage(String token, String boxType, NetCallback netCallback) {
        Map map = new HashMap();
        map.put("token", token);
        // boxType is optional: when it is null the key is left out of the JSON entirely rather
        // than sent as null.
        if (boxType != null) {
            map.put("boxType", boxType);
        }
        String body = JsonUtil.object2JsonString(map);
        Map<String, String> headers = CommonUtil.getPostHeaders();
        SdkBaseNetWork.getInstance().requestJson("", Constant.ApiUrl.GET_COMMON_MESSAGE, body, headers, netCallback);
    }

    public void getH5Path(NetCallback netCallback) {
        Map<String, String> headers = CommonUtil.getPostHeaders();
        SdkBaseNetWork.getInstance().requestJson("", Constant.ApiUrl.GET_H5PATH, "", headers, netCallback);
    }

    public void getQRCodeConvert(String inviteCode, String deviceType, NetCallback netCallback) {
        QRCodeConvertReq qrCodeConvertReq = new QRCodeConvertReq();
        qrCodeConvertReq.inviteCode = inviteCode;
        qrCodeConvertReq.deviceType = deviceType;
        String body = JsonUtil.object2JsonString(qrCodeConvertReq);
        Map<String, String> headers = CommonUtil.getPostHeaders();
        SdkBaseNetWork.getInstance().requestJson("", Constant.ApiUrl.GET_CODE_CONVERT, body, headers, netCallback);
    }

    public void openStreaming(String outlink, NetCallback netCallback) {
        Map map = new HashMap();
        // The outlink value is sent under the key "token", the same key getCommonMessage uses for
        // its token.
        map.put("token", outlink);
        String body = JsonUtil.object2JsonString(map);
        Map<String, String> headers = CommonUtil.getPostHeaders();
        SdkBaseNetWork.getInstance().requestJson("", Constant.ApiUrl.SHARE_OPENSTREAMING, body, headers, netCallback);
    }

    public void searchDeviceOnline(CloudDevice device, NettyRequestCallback callback) {
        NettyApi.getInstance().getOnlineState(device, callback);
    }

    public void tokenAuth2(String childrenAccount, String boxChannel, NetCallback netCallback) {
        Map map = new HashMap();
        map.put("childrenAccount", childrenAccount);
        // The os field is fixed to "android"; only the account and the channel vary between calls.
        map.put("os", "android");
        map.put("boxChannel", boxChannel);
        String body = JsonUtil.object2JsonString(map);
        Map<String, String> headers = CommonUtil.getPostHeaders();
        SdkBaseNetWork.getInstance().requestJson("", Constant.ApiUrl.PHONE_TOKEN_AUTH2, body, headers, netCallback);
    }
}
