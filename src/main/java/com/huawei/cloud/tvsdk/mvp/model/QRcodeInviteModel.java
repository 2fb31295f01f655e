/*
 * Requests an invite QR code for a family by posting familyId and qrCodeType to the QR-code
 * endpoint through the SdkBaseNetWork singleton. The result is delivered only to the caller's
 * NetCallback.
 */
package com.huawei.cloud.tvsdk.mvp.model;

import com.huawei.cloud.tvsdk.base.Constant;
import com.huawei.cloud.tvsdk.net.base.NetCallback;
import com.huawei.cloud.tvsdk.net.base.SdkBaseNetWork;
import com.huawei.cloud.tvsdk.net.req.QueryInviteCodeReq;
import com.huawei.cloud.tvsdk.util.CommonUtil;
import com.huawei.cloud.tvsdk.util.JsonUtil;

import java.util.Map;

public class QRcodeInviteModel {
    public void queryInviteCode(long familyId, String qrCodeType,
            NetCallback callback) {
        QueryInviteCodeReq req = new QueryInviteCodeReq();
        req.familyId = familyId;
        req.qrCodeType = qrCodeType;
        String pathUrl = Constant.ApiUrl.CREATE_QRCODE;
        String body = JsonUtil.object2JsonString(req);
        Map<String, String> headers = CommonUtil.getPostHeaders();
        // Unlike the other models, which pass an empty string, this call passes the class name as
        // the first argument of requestJson.
        SdkBaseNetWork.getInstance().requestJson("QRcodeInviteModel", pathUrl,
                body, headers, callback);
    }

}
