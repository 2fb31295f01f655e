/*
 * Carries request metadata, an app id, error message, request id and status, and is the header
 * type of most envelopes in these files; status is a String, so comparing it with a number needs
 * parsing first.
 */
package com.elvevan.telribex.bean.response;

public class HeaderBean {

    public String appId;
    public String errMsg;
    public String requestId;
    public String status;

    public String getAppId() {
        return appId;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getStatus() {
        return status;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
