/*
 * Keeps per-thread state for handling one TCP message: the channel context, a string-keyed
 * attribute map and a message type DTO, each in its own ThreadLocal. Values set on a thread are
 * seen only by that thread, so remove must run on the thread that set them.
 */
package com.cmcc.nettysdk.netty.common;

import com.cmcc.nettysdk.netty.dto.MessageTypeDto;

import io.netty.channel.ChannelHandlerContext;

import java.util.HashMap;
import java.util.Map;

public class TCPHandlerContextHolder {

    /**
     * 存放ChannelHandlerContext
     */
    public static ThreadLocal<ChannelHandlerContext> contextLocal = new ThreadLocal<>();
    /**
     * 存放数据
     */
    public static ThreadLocal<Map<String, Object>> packetLocal = new ThreadLocal<>();
    public static ThreadLocal<MessageTypeDto> messageTypeResponseLocal = new ThreadLocal<>();

    public static void setMessageType(MessageTypeDto messageType) {
        messageTypeResponseLocal.set(messageType);
    }

    public static ChannelHandlerContext getContext() {
        return contextLocal.get();
    }

    public static void setContext(ChannelHandlerContext ctx) {
        contextLocal.set(ctx);
    }

    /**
     * Creates the map on this thread's first call; a repeated key replaces the older value.
     */
    public static void setAttr(String key, Object data) {
        Map<String, Object> map = packetLocal.get();
        if (map == null) {
            map = new HashMap<>();
            packetLocal.set(map);
        }

        map.put(key, data);
    }

    public static Map<String, Object> getAttrs() {
        return packetLocal.get();
    }

    /**
     * Null when no map exists or the key is absent; a wrong T fails at the caller's assignment,
     * not here.
     */
    public static <T> T getAttr(String key) {
        Map<String, Object> map = packetLocal.get();
        if (map != null) {
            return (T) map.get(key);
        }

        return null;
    }

    /**
     * The map is cleared before it is dropped, so a map already fetched through getAttrs is
     * emptied too.
     */
    public static void remove() {
        contextLocal.remove();

        Map<String, Object> map = packetLocal.get();
        if (map != null) {
            map.clear();
        }

        packetLocal.remove();
        messageTypeResponseLocal.remove();
    }

}
