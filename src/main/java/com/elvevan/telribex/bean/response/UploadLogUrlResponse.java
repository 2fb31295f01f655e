/*
 * Response bean with a header and a data object of four strings: Host, Content_Type, objectKey and
 * url.
 */
package com.elvevan.telribex.bean.response;

public class UploadLogUrlResponse {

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
         * Host and Content_Type keep their capitalised names, and the getters and setters follow
         * them, e.g. getContent_Type.
         */
        public String Host;
        public String Content_Type;
        public String objectKey;
        public String url;

        public String getContent_Type() {
            return Content_Type;
        }

        public String getHost() {
            return Host;
        }

        public String getObjectKey() {
            return objectKey;
        }

        public String getUrl() {
            return url;
        }

        /**
         * The parameter differs from the field only in case, so the bare assignment targets the
         * field without needing this.
         */
        public void setContent_Type(String content_Type) {
            Content_Type = content_Type;
        }

        public void setHost(String host) {
            Host = host;
        }

        public void setObjectKey(String objectKey) {
            this.objectKey = objectKey;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
