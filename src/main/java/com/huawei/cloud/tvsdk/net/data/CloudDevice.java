/*
 * Holds one device record in public fields. It is Serializable, and every field type it uses
 * (String, int, long) can go through Java serialization with it.
 */
package com.huawei.cloud.tvsdk.net.data;

import java.io.Serializable;

/**
 * When built with new, the string fields start empty rather than null and deviceType starts at 1.
 * createTime and updateTime have no initializer, so they start null.
 */
public class CloudDevice implements Serializable {

    /**
     * 设备类型
     */
    public int deviceType=1;
    /**
     * 设备id
     */
    public String id="";
    /**
     * 设备名称
     */
    public String deviceName="";
    /**
     * 帐号
     */
    public String account="";
    /**
     * userId
     */
    public String userId="";
    /**
     * 渠道id
     */
    public String channelId="";
    /**
     * 设备id
     */
    public String deviceId="";
    /**
     * 用户手机ID
     */
    public String deviceUserId="";
    /**
     * 状态
     */
    public int state;
    /**
     * 所属家庭ID
     */
    public long familyId;
    /**
     * 创建时间
     */
    public String createTime;
    /**
     * 更新时间
     */
    public String updateTime;

}
