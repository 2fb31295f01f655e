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

    /**
     * The code's fields; toString gives the text the QR image carries, in the query form the
     * scanners read (qrCodeType, inviteCode, deviceType, expireTime).
     */
    public static class DataBean {

        public String account;
        public int expireDayNum;
        public long expireTime;
        public String qrCodeType;
        public String inviteCode;
        public String deviceType;

        @Override
        public String toString() {
            return "qrCodeType=" + qrCodeType + "&inviteCode=" + inviteCode + "&deviceType=" + deviceType
                    + "&expireTime=" + expireTime;
        }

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
