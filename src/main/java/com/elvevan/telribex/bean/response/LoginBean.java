/*
 * Holds a login result as a HeaderBean plus a DataBean with account, token, state, user id and
 * expiry; the accessors only read or replace these public fields.
 */
package com.elvevan.telribex.bean.response;

/**
 * 登陆数据
 */
public class LoginBean {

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
         * expireTime is an int and userId a long, so a userId above 2147483647 fits here but would
         * overflow if narrowed to int.
         */
        public int expireTime;
        public String state;
        /**
         * token and the other String fields are null until set; no accessor supplies a default.
         */
        public String token;
        public long userId;

        public String getAccount() {
            return account;
        }

        public int getExpireTime() {
            return expireTime;
        }

        public String getState() {
            return state;
        }

        public String getToken() {
            return token;
        }

        public long getUserId() {
            return userId;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setExpireTime(int expireTime) {
            this.expireTime = expireTime;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }


}
