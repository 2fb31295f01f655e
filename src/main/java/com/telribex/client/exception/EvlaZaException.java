package com.telribex.client.exception;

/**
 * Failure of a player or room call, carrying the code reported to the host app.
 */
public class EvlaZaException extends Exception {

    private final int code;

    public EvlaZaException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
