/*
 * Receives each decoded message body from ClientHandler as a UTF-8 string.
 */
package com.cmcc.nettysdk.netty.tcp.client;

public interface ClientCallback {
    void onReceive(String data);
}
