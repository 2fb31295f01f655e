/*
 * Describes one cloud app entry in public string fields: ids, display name, two package names,
 * channel, user, box, latest version and icon link. Each field starts null.
 */
package com.huawei.cloud.tvsdk.net.data;

public class CloudAppInfo {

    /**
     * 主键
     */
    public String id;

    /**
     * 应用名称
     */
    public String appName;

    /**
     *  手机端包名
     */
    public String packageName;

    /**
     *  对应Tv的包名
     */
    public String appCode;

    /**
     * 渠道ID
     */
    public String channelId;

    public String userId;

    /**
     * 机顶盒ID
     */
    public String  deviceId;

    /**
     * 应用的最新版本名称
     */
    public String lastVersion;

    /**
     * 应用logo链接
     */
    public String iconUrl;

}
