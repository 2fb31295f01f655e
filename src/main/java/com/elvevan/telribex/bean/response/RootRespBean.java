/*
 * Holds a header object and a single boolean data value, which stays false until setData(true).
 */
package com.elvevan.telribex.bean.response;

public class RootRespBean {

    /**
     * Read through isData; no getData exists.
     */
    public boolean data;
    public HeaderBean header;

    public HeaderBean getHeader() {
        return header;
    }

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

}
