/*
 * Wraps a HeaderBean and a data section whose only value is a successMsg string.
 */
package com.elvevan.telribex.bean.response;

public class InstanceRespBean {

    /**
     * data is null until set, so reading successMsg through it needs a null check first.
     */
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

        public String successMsg;

        public String getSuccessMsg() {
            return successMsg;
        }

        public void setSuccessMsg(String successMsg) {
            this.successMsg = successMsg;
        }
    }
}
