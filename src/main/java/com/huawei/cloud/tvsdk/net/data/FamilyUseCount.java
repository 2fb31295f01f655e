/*
 * Pairs a maximum family count with the number already used. The getters and setters read and
 * write the public fields directly and do no range check.
 */
package com.huawei.cloud.tvsdk.net.data;

public class FamilyUseCount {
    //最大可用家庭数
    public int maxUseCount;
    //已用家庭数
    public int usedCount;

    public int getMaxUseCount() {
        return maxUseCount;
    }

    public int getUsedCount() {
        return usedCount;
    }

    public void setMaxUseCount(int maxUseCount) {
        this.maxUseCount = maxUseCount;
    }

    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }
}
