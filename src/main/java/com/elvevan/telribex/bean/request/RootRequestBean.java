/*
 * Reports whether a device is rooted, keyed by the device id. The flag is a primitive boolean, so
 * it reads false until it is set.
 */
package com.elvevan.telribex.bean.request;

public class RootRequestBean {
    public String deviceId;
    public boolean root;

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isRoot() {
        return root;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setRoot(boolean root) {
        this.root = root;
    }
}
