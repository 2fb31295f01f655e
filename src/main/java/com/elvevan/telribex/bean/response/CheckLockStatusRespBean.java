package com.elvevan.telribex.bean.response;

/**
 * Reply of the device lock status check (member/device/lock/checkDeviceLockStatus). No caller reads its data, so only the shared header is kept.
 */
public class CheckLockStatusRespBean {

    public HeaderBean header;

    public HeaderBean getHeader() {
        return header;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }
}
