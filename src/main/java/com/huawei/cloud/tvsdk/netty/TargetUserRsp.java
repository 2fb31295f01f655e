/*
 * A data holder that exposes a list of TargetUser entries through a public field and a matching
 * getter and setter.
 */
package com.huawei.cloud.tvsdk.netty;

import com.cmcc.nettysdk.bean.TargetUser;

import java.util.List;

public class TargetUserRsp {
    public List<TargetUser> targetUser;

    public List<TargetUser> getTargetUser() {
        return targetUser;
    }

    public void setTargetUser(List<TargetUser> targetUser) {
        this.targetUser = targetUser;
    }
}
