package com.huawei.cloud.tvsdk.net;

/**
 * Common response header. Callers compare status as text, such as "200". errMsg is passed to views
 * unchanged for statuses the presenters do not map themselves.
 */
public class Header {
    public String appId;
    public String requestId;
    public String status;
    public String errMsg;

    /**
     * Gets app id.
     *
     * @return the app id
     */
    public String getAppId() {
        return this.appId;
    }

    /**
     * Gets err msg.
     *
     * @return the err msg
     */
    public String getErrMsg() {
        return this.errMsg;
    }

    /**
     * Gets request id.
     *
     * @return the request id
     */
    public String getRequestId() {
        return this.requestId;
    }

    /**
     * Gets status.
     *
     * @return the status
     */
    public String getStatus() {
        return this.status;
    }

    /**
     * Sets app id.
     *
     * @param appId the app id
     */
    public void setAppId(String appId) { this.appId = appId; }

    /**
     * Sets err msg.
     *
     * @param errMsg the err msg
     */
    public void setErrMsg(String errMsg) { this.errMsg = errMsg; }

    /**
     * Sets request id.
     *
     * @param requestId the request id
     */
    public void setRequestId(String requestId) { this.requestId = requestId; }

    /**
     * Sets status.
     *
     * @param status the status
     */
    public void setStatus(String status) { this.status = status; }
}
