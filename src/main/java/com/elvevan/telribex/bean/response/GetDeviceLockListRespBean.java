package com.elvevan.telribex.bean.response;

import java.util.List;

/**
 * Devices with lock settings (member/device/setting/list).
 */
public class GetDeviceLockListRespBean {

    public List<MemberDeviceSimpleInfo> data;
    public HeaderBean header;

    public List<MemberDeviceSimpleInfo> getData() {
        return data;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public void setData(List<MemberDeviceSimpleInfo> data) {
        this.data = data;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    /**
     * One device in the lock settings list.
     */
    public static class MemberDeviceSimpleInfo {

        public String deviceId;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
