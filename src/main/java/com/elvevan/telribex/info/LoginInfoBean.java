package com.elvevan.telribex.info;

/**
 * Token validation request: pintype 13 for one-key login, 5 for SMS login, with the sign-in SDK
 * token and its core SDK version.
 */
public class LoginInfoBean {

    public int pintype;
    public String token;
    public String version;

    public int getPintype() {
        return pintype;
    }

    public String getToken() {
        return token;
    }

    public String getVersion() {
        return version;
    }

    public void setPintype(int pintype) {
        this.pintype = pintype;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
