/*
 * Holds the token and box type sent as the body of qrCodeConvert. Both fields are public and also
 * reachable through getters and setters, and neither is checked.
 */
package com.elvevan.telribex.api.request;

public class ConvertQrcodeParams {
    public String token;
    public String boxType;

    public ConvertQrcodeParams(String token, String boxType) {
        this.token = token;
        this.boxType = boxType;
    }

    public String getBoxType() {
        return boxType;
    }

    public String getToken() {
        return token;
    }

    public void setBoxType(String boxType) {
        this.boxType = boxType;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
