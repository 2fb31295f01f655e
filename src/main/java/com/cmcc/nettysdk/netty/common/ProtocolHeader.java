package com.cmcc.nettysdk.netty.common;

/**
 * 自定义消息类型
 */
public class ProtocolHeader {

    /**
     * tcp心跳检测的心跳包
     */
    public static final int PING_MSG = 1;

    /**
     * tcp心跳检测的pong包
     */
    public static final int PONG_MSG = 2;

    /**
     * 自定义Json数据包
     */
    public static final int CUSTOM_MSG = 3;

}
