/*
 * Holds the reply to a QR code conversion: a header of the shared HeaderBean type plus a data
 * object carrying three string identifiers, with plain getters and setters over public fields.
 */
package com.elvevan.telribex.api.response;

import com.elvevan.telribex.bean.response.HeaderBean;

public class ConvertQrcodeRespBean {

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

    /**
     * Each identifier is a String that stays null when its key is absent, so callers reading it
     * need a null check.
     */
    public static class DataBean {

        public String channelId;
        public String stbId;
        public String userId;

        public String getChannelId() {
            return channelId;
        }

        public String getStbId() {
            return stbId;
        }

        public String getUserId() {
            return userId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setStbId(String stbId) {
            this.stbId = stbId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
