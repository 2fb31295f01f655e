/*
 * Response bean pairing a header with a data object whose only value is the needRefreshList flag.
 */
package com.elvevan.telribex.bean.response;

public class PhoneRprResponse {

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
         * Defaults to false, so an unset flag reads the same as an explicit false.
         */
        public boolean needRefreshList;

        public boolean isNeedRefreshList() {
            return needRefreshList;
        }

        public void setNeedRefreshList(boolean needRefreshList) {
            this.needRefreshList = needRefreshList;
        }
    }
}
