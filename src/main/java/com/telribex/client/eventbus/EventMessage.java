package com.telribex.client.eventbus;

/**
 * Event posted on the player's Eventbus: a type code and a message text.
 */
public class EventMessage {

    public int type;
    public String msg;

    public EventMessage(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return msg;
    }

    public void setMessage(String msg) {
        this.msg = msg;
    }
}
