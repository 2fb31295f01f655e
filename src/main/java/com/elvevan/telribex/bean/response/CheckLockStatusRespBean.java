package com.elvevan.telribex.bean.response;

/**
 * Reply of the device lock status check (member/device/lock/checkDeviceLockStatus). data: whether the
 * device-admin password is set.
 */
public class CheckLockStatusRespBean {

    public boolean data;
    public HeaderBean header;

    public boolean isData() {
        return data;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }
}
