package com.elvevan.telribex.bean.response;

/**
 * Reply of checkDeviceLock: data is true when the lock code was right.
 */
public class CheckDeviceLockRespBean {

    public boolean data;
    public HeaderBean header;

    public boolean isData() {
        return data;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }
}
