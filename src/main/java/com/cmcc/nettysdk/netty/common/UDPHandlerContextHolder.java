/*
 * Keeps per-thread state for handling one UDP datagram: the channel context, the received packet
 * and a MessageType, each in its own ThreadLocal and null until set on the current thread.
 */
package com.cmcc.nettysdk.netty.common;

import com.cmcc.nettysdk.netty.enums.MessageType;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.socket.DatagramPacket;

public class UDPHandlerContextHolder {

    /**
     * 存放ChannelHandlerContext
     */
    public static ThreadLocal<ChannelHandlerContext> contextLocal = new ThreadLocal<>();
    /**
     * 存放数据
     */
    public static ThreadLocal<DatagramPacket> packetLocal = new ThreadLocal<>();
    public static ThreadLocal<MessageType> backLocal = new ThreadLocal<>();


    public static ChannelHandlerContext getContext() {
        return contextLocal.get();
    }

    public static void setContext(ChannelHandlerContext ctx) {
        contextLocal.set(ctx);
    }

    public static void setPacket(DatagramPacket packet) {
        packetLocal.set(packet);
    }

    public static DatagramPacket getPacket() {
        return packetLocal.get();
    }

    /**
     * Kept apart from the packet; getBack returns it only on the thread that set it.
     */
    public static void setBack(MessageType returnType) {
        backLocal.set(returnType);
    }

    public static MessageType getBack() {
        return backLocal.get();
    }

    /**
     * 移除
     */
    public static void remove() {
        // Drops all three values, so none of this datagram's state stays on the thread after
        // handling.
        contextLocal.remove();
        packetLocal.remove();
        backLocal.remove();
    }
}
