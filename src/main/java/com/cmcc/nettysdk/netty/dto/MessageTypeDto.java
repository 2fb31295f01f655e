/*
 * Mutable holder pairing an int type with a message and a server queue name; fields are public and
 * also reachable through getters and setters, defaulting to 0 and null.
 */
package com.cmcc.nettysdk.netty.dto;

public class MessageTypeDto {
    public int type;
    public String msg;
    public String serverQuene;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getServerQuene() {
        return serverQuene;
    }

    public void setServerQuene(String serverQuene) {
        this.serverQuene = serverQuene;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
