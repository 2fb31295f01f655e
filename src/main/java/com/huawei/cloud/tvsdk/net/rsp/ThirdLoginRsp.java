package com.huawei.cloud.tvsdk.net.rsp;

import com.huawei.cloud.tvsdk.net.BaseRsp;
import com.huawei.cloud.tvsdk.net.data.UserInfo;

/**
 * Reply to user/tokenValidate: the signed-in user.
 */
public class ThirdLoginRsp extends BaseRsp {
    public UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }
}
