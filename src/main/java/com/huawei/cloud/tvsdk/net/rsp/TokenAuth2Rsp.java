package com.huawei.cloud.tvsdk.net.rsp;

import com.huawei.cloud.tvsdk.net.BaseRsp;

/**
 * Reply to phone/token/auth2: the RTC key pair that starts a cloud-app stream.
 */
public class TokenAuth2Rsp extends BaseRsp {
    public Data data;

    public Data getData() {
        return data;
    }

    /**
     * The RTC credentials.
     */
    public static class Data {
        public String rtcSecretKey;
        public String rtcAccessToken;
    }
}
