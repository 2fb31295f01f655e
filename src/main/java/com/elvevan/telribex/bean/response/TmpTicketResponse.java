/*
 * Response bean carrying a header and a data object with the client type and a temporary token
 * string.
 */
package com.elvevan.telribex.bean.response;

public class TmpTicketResponse {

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
     * clientType mirrors the field of the same name in TmpTicketParams; both are plain strings,
     * and nothing here enforces any link between them.
     */
    public static class DataBean {

        public String clientType;
        public String tmpToken;

        public String getClientType() {
            return clientType;
        }

        public String getTmpToken() {
            return tmpToken;
        }

        public void setClientType(String clientType) {
            this.clientType = clientType;
        }

        public void setTmpToken(String tmpToken) {
            this.tmpToken = tmpToken;
        }
    }
}
