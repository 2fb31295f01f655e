/*
 * Holds one family record in public fields, with a getter that falls back to a fixed name when
 * none is stored.
 */
package com.huawei.cloud.tvsdk.net.data;

import com.huawei.cloud.tvsdk.util.StringUtil;

import java.io.Serializable;

public class CloudFamily implements Serializable {
    /**
     * 主键
     */
    public long id;
    /**
     * 创建者用户ID
     */
    public long creatorId;
    /**
     * 家庭名字
     */
    public String familyName;
    /**
     * 帐号
     */
    public String account;
    /**
     * 状态
     */
    public int state;
    /**
     * 创建时间
     */
    public String createTime;
    /**
     * 更新时间
     */
    public String updateTime;

    /**
     * Returns the fixed text "我的家庭" when StringUtil.isNullOrEmpty(familyName) is true, and the
     * stored name otherwise. The familyName field itself is never changed by this call.
     */
    public String getFamilyName() {
        if (StringUtil.isNullOrEmpty(familyName))
            return "我的家庭";
        return familyName;
    }
}
