package com.huawei.cloud.tvsdk.net.rsp;

import com.huawei.cloud.tvsdk.net.BaseRsp;

/**
 * Reply to member/device/getChildAccount: the child account's user id.
 */
public class GetChildAccountRsp extends BaseRsp {
    public String data;

    public String getData() {
        return data;
    }
}
