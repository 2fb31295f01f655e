package com.elvevan.telribex.bean.response;

/**
 * Reply of the ad list (ad/getList). No caller reads its data, so only the shared header is kept.
 */
public class AdResponse {

    public HeaderBean header;

    public HeaderBean getHeader() {
        return header;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }
}
