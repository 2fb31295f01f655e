/*
 * Holds the result of an install request as a boolean data flag and a header, using its own nested
 * Header type rather than HeaderBean.
 */
package com.elvevan.telribex.bean.response;

public class InstallAppRespBean {

    /**
     * A primitive boolean, so it reads false both when set to false and when never set; it is read
     * through isData(), the bean form for booleans.
     */
    public boolean data;
    public Header header;

    public Header getHeader() {
        return header;
    }

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    /**
     * Header has the same four String fields as HeaderBean but is a separate class, so one cannot
     * be assigned to the other and code handling both must copy the fields across.
     */
    public static class Header {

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
}
