package com.elvevan.telribex.bean.response;

/**
 * Lock settings of one device: lock and hide status.
 */
public class DeviceDetailResponse {

    public DataBean data;
    public HeaderBean header;

    public DataBean getData() {
        return data;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public static class DataBean {

        public int hideStatus;
        public int lockStatus;

        public int getHideStatus() {
            return hideStatus;
        }

        public int getLockStatus() {
            return lockStatus;
        }

        public void setHideStatus(int hideStatus) {
            this.hideStatus = hideStatus;
        }

        public void setLockStatus(int lockStatus) {
            this.lockStatus = lockStatus;
        }
    }
}
