/*
 * Holds upgrade package details as a header object and a data object. The data part carries text
 * fields for the content, download address and version values, a boolean force flag and an int
 * flag. Unlike the other response classes, it declares its own nested HeaderBean, and all
 * accessors store and return values unchanged.
 */
package com.elvevan.telribex.bean.response;

public class UpgradePkgInfoBean {

    public DataBean data;
    /**
     * Resolves to the nested HeaderBean declared below, since a member class shadows any top-level
     * class of the same name in the package.
     */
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

        public String content;
        public String downloadURL;
        /**
         * A boolean read through isForce, which defaults to false when unset.
         */
        public boolean force;
        /**
         * An int rather than a boolean, read through getIsNew; it defaults to 0, and any value is
         * accepted.
         */
        public int isNew;
        public String newVersion;
        /**
         * Stored as text like newVersion, so comparing two versions as strings orders them by
         * characters: "10" sorts before "9".
         */
        public String versionCode;

        public String getContent() {
            return content;
        }

        public String getDownloadURL() {
            return downloadURL;
        }

        public int getIsNew() {
            return isNew;
        }

        public String getNewVersion() {
            return newVersion;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public boolean isForce() {
            return force;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDownloadURL(String downloadURL) {
            this.downloadURL = downloadURL;
        }

        public void setForce(boolean force) {
            this.force = force;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public void setNewVersion(String newVersion) {
            this.newVersion = newVersion;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }
    }

    /**
     * Four text fields for the header, stored and returned as assigned with no checks.
     */
    public static class HeaderBean {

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
