/*
 * Posts a token and version to the login endpoint, using the login headers instead of the POST
 * headers the other models use. Saves a UserInfo through SdkAccountManager when asked. The two
 * methods are independent: doLogin saves nothing itself, so the caller must parse the reply and
 * then call saveUserInfo.
 */
package com.huawei.cloud.tvsdk.mvp.model;

import com.huawei.cloud.tvsdk.base.Constant;
import com.huawei.cloud.tvsdk.manager.SdkAccountManager;
import com.huawei.cloud.tvsdk.net.base.NetCallback;
import com.huawei.cloud.tvsdk.net.base.SdkBaseNetWork;
import com.huawei.cloud.tvsdk.net.data.UserInfo;
import com.huawei.cloud.tvsdk.net.req.ThirdLoginReq;
import com.huawei.cloud.tvsdk.util.CommonUtil;
import com.huawei.cloud.tvsdk.util.JsonUtil;

import java.util.Map;

public class ThirdLoginModel {

    public void doLogin(String token, String version, NetCallback netCallback) {
        ThirdLoginReq thirdLoginReq = new ThirdLoginReq();
        thirdLoginReq.token = token;
        thirdLoginReq.version = version;
        String pathUrl = Constant.ApiUrl.LOGIN_TAKE_PHONE;
        String body = JsonUtil.object2JsonString(thirdLoginReq);
        Map<String, String> headers = CommonUtil.getLoginHeaders();
        SdkBaseNetWork.getInstance().requestJson("", pathUrl, body, headers, netCallback);
    }

    public void saveUserInfo(UserInfo userInfo) {
        SdkAccountManager.saveUserInfo(userInfo);
    }
}
