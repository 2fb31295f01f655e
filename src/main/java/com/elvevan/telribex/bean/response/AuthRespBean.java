package com.elvevan.telribex.bean.response;

/**
 * Reply of the instance auth call. resource is the session description the player opens, kept as
 * parsed and turned back into JSON by the caller.
 */
public class AuthRespBean {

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

        public Object resource;

        public Object getResource() {
            return resource;
        }

        public void setResource(Object resource) {
            this.resource = resource;
        }
    }
}
