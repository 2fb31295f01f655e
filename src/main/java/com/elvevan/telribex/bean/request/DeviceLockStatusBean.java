/*
 * Reports a device's hide and lock states next to its id. Both states are primitive ints, so an
 * unset state reads as 0. The class has no behavior beyond its getters and setters.
 */
package com.elvevan.telribex.bean.request;

public class DeviceLockStatusBean {
    public String deviceId; //设备id
    public int hideStatus; // 隐藏状态
    public int lockStatus; //锁定状态

    public String getDeviceId() {
        return deviceId;
    }

    public int getHideStatus() {
        return hideStatus;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setHideStatus(int hideStatus) {
        this.hideStatus = hideStatus;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }
}
