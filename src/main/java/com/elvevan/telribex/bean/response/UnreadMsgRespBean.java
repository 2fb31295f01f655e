package com.elvevan.telribex.bean.response;

/**
 * Reply of the unread bulletin count (boast/getUnReadCount). No caller reads its data, so only the shared header is kept.
 */
public class UnreadMsgRespBean {

    public HeaderBean header;

    public HeaderBean getHeader() {
        return header;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }
}
