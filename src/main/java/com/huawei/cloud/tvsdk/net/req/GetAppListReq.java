/*
 * Request carrying one channel id string, which starts null.
 */
package com.huawei.cloud.tvsdk.net.req;

public class GetAppListReq {
    /**
     * 渠道ID
     */
    public String channelId;
}
