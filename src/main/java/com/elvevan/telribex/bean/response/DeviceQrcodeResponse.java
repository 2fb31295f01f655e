package com.elvevan.telribex.bean.response;

/**
 * Device QR code of the user (family/invite/createQrCode).
 */
public class DeviceQrcodeResponse {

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

        public String account;
        public int expireDayNum;
        public long expireTime;

        public String getAccount() {
            return account;
        }

        public int getExpireDayNum() {
            return expireDayNum;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setExpireDayNum(int expireDayNum) {
            this.expireDayNum = expireDayNum;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }
    }
}
