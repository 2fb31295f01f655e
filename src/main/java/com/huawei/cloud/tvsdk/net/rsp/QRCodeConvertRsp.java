/*
 * Response whose data gives an account, a user id, a box id and a channel id. Only a getter is
 * defined, and Data is an inner, non-static class.
 */
package com.huawei.cloud.tvsdk.net.rsp;

import com.huawei.cloud.tvsdk.net.BaseRsp;

public class QRCodeConvertRsp extends BaseRsp {

    public Data data;

    public Data getData() {
            return data;
    }

    public class Data {
        //账户
        public String account;

        //userId
        public String userId;

        //盒子ID
        public String stbId;

        //渠道ID
        public String channelId;

    }

}
