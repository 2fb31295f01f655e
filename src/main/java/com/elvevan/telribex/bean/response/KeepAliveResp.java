/*
 * Pairs a HeaderBean with a single int data value, which reads 0 whenever it has not been set.
 */
package com.elvevan.telribex.bean.response;

public class KeepAliveResp {

    public int data;
    public HeaderBean header;

    public int getData() {
        return data;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public void setData(int data) {
        this.data = data;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }
}
