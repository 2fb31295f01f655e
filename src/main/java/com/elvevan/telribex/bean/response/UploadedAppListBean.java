/*
 * Holds a header object and a data object whose data part is an int endPage plus a list of app
 * entries, each with a name, version, download address and package string.
 */
package com.elvevan.telribex.bean.response;

import java.util.List;

public class UploadedAppListBean {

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

        /**
         * A plain int that defaults to 0 when unset.
         */
        public int endPage;
        /**
         * Null until assigned, and shared by reference through its getter and setter.
         */
        public List<ListBean> result;

        public int getEndPage() {
            return endPage;
        }

        public List<ListBean> getResult() {
            return result;
        }

        public void setEndPage(int endPage) {
            this.endPage = endPage;
        }

        public void setResult(List<ListBean> result) {
            this.result = result;
        }
    }

    /**
     * Declared beside DataBean rather than inside it, so outside code refers to it as
     * UploadedAppListBean.ListBean.
     */
    public static class ListBean {

        public String appName;
        /**
         * Held as text, so version comparisons compare characters, not numbers.
         */
        public String currentVersion;
        public String downloadUrl;
        public String pkg;

        public String getAppName() {
            return appName;
        }

        public String getCurrentVersion() {
            return currentVersion;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getPkg() {
            return pkg;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setCurrentVersion(String currentVersion) {
            this.currentVersion = currentVersion;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setPkg(String pkg) {
            this.pkg = pkg;
        }
    }
}
