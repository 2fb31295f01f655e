package com.elvevan.telribex.bean.response;

/**
 * Reply of the unread bulletin count (boast/getUnReadCount): the shared header and, as data, the
 * number of unread bulletins.
 */
public class UnreadMsgRespBean {

    public HeaderBean header;

    public long data;

    public HeaderBean getHeader() {
        return header;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }
}
