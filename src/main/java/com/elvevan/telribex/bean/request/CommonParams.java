/*
 * Bundles per-request values: a device id, a timestamp, a sign and a phone id. All four are
 * strings with getters and setters and no logic of their own. Callers must fill sign and timestamp
 * together, because nothing here computes or checks either one.
 */
package com.elvevan.telribex.bean.request;

public class CommonParams {

    public String deviceId;//设备ID
    public String timestamp;//当前时间戳
    public String sign;
    public String phoneId;

    public String getDeviceId() {
        return deviceId;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
