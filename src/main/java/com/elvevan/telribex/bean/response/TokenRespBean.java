/*
 * Holds a header object and a data object carrying an account name, a token string and an int
 * expiry value.
 */
package com.elvevan.telribex.bean.response;

public class TokenRespBean {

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
        /**
         * An int that defaults to 0 when unset; no unit is stated, and any value, including a
         * negative one, is accepted.
         */
        public int expireTime;
        public String token;

        public String getAccount() {
            return account;
        }

        public int getExpireTime() {
            return expireTime;
        }

        public String getToken() {
            return token;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setExpireTime(int expireTime) {
            this.expireTime = expireTime;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

}
