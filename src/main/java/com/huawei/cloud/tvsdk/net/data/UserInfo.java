/*
 * Holds a user's id, account, state, token and expiry time. Each getter and setter reads or writes
 * its public field directly.
 */
package com.huawei.cloud.tvsdk.net.data;

public class UserInfo {
    //用户的唯一标识
    public String userId;
    public String account;
    public int state;
    //token
    public String token;
    //过期时间
    public long expireTime;

    public String getAccount() {
        return account;
    }

    /**
     * Returns expireTime exactly as stored. Nothing here compares it with the clock, so any expiry
     * check belongs to the caller.
     */
    public long getExpireTime() {
        return expireTime;
    }

    public int getState() {
        return state;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
