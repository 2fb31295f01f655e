package com.elvevan.telribex.bean.response;

/**
 * Reply of the calls that only answer yes or no: data is true when the action was done.
 */
public class CommonResponseBean {

    public boolean data;
    public HeaderBean header;

    public boolean isData() {
        return data;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }
}
