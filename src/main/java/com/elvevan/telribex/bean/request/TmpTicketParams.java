/*
 * Carries a single client type string as a mutable request bean with plain accessors.
 */
package com.elvevan.telribex.bean.request;

public class TmpTicketParams {
    public String clientType;

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
}
