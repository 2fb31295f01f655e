/*
 * Response whose data holds target ids, tokens, RTC key fields, a message and a code, plus a
 * nested SubData with a QR message string and a type.
 */
package com.huawei.cloud.tvsdk.net.rsp;

import com.huawei.cloud.tvsdk.net.BaseRsp;

public class GetCommonMessage extends BaseRsp{

    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data and its nested classes are static, so each can be built alone. The QR fields are
     * reached as response.data.data.qrCodeMsg.
     */
    public static class Data {

            public  String targetToken;

            public  String targetUserId;

            public  String smallPackageName;

            public  String targetBoxId;

            public  String targetChannelId;

            public  String message;

            public  String code;

            public  String rtcSecretKey;

            public  String rtcAccessToken;

            public  String userId;

            public String envStr;


        public static class SubData {

            public  String qrCodeMsg;

            public  String type;

            /**
             * QrCodeMsg groups a box id, a channel id and a package name. SubData, however, keeps
             * qrCodeMsg as a String, not as this type.
             */
            public static class QrCodeMsg {
                public  String boxId;

                public  String channelId;

                public  String  smallPackageName;
            }
        }

        public SubData data;

    }

}
