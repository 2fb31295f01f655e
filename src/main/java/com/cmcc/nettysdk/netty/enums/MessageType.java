/*
 * Catalog of business message types, each tied to an int code, a flag for whether a message is
 * sent, a request class and a description. Three constructors delegate to the full one and fill in
 * sendMsg as true and requestClass as String.class when these are omitted. serviceType maps a
 * received int code back to its constant.
 */
package com.cmcc.nettysdk.netty.enums;

/**
 * MessageType:TCP/UDP/Websocket请求、服务器下发业务类型定义，
 */
public enum MessageType {

    UNSUPPORTED(-1, "不支持的操作"),

    /** 格式： 请求类型 getType ，返回类型(答复) */
    LOADBALANCE_QUERY(4, "查询当前服务器负载数"),
    LOADBALANCE_REPORT(5, "向组成员报告当前负载数"),
    /**
     * Negative like UNSUPPORTED; the other codes are grouped by module in ranges: the 100s for
     * OTA, the 120s for stream, the 140s for task, the 160s for master, the 170s for chat and the
     * 200s for RTC and online.
     */
    DELETE_DEVICES_BEFORE_CONNECTION(-4, "删除设置重连之前的连接"),

    /**
     * OTA
     */
    OTA_TO_PLATFORM_LOG(100, "OTA模块日志"),
    OTA_PLATFORM_OTA(101, "推送OTA消息"),
    OTA_DEVICE_INFO(102, "上报设备信息"),
    OTA_DEVICE_REPORT_APPS(103, "上报app安装列表"),
    OTA_TO_PLATFORM_REBOOT(104, "OTA状态上报"),

    /**
     * Stream
     */
    STREAM_LOG(120, "Stream模块日志"),
    STREAM_STATUS_PLATFORM(121, "上报 streaming状态"),
    STREAM_FLOW_REPORT(122, "上报云机统计流量"),

    /**
     * Task
     */
    TASK_TO_PLATFORM_LOG(140, "Task模块日志"),
    TASK_PLATFORM_PUSH_PULL(141, false, "推送Task消息"),
    /**
     * 查询 box 和vm绑定关系
     */
    TASK_PLATFORM_BOX_VM_BINDING(142, "查询 box 和vm绑定关系"),
    TASK_TO_PLATFORM_EXE_LOG(143, "上报task运行状态"),
    TASK_PLATFORM_TO_TASK_NOTIFICATION(144, "platform主动通知task来领取任务"),

    /**
     * 通知盒子,有用户为前台应用
     */
    RTC_REPORT_BIZTYPE_TO_BOX(150, "platform主动推送业务类型"),

    /**
     *    MASTER系列命令
     */
    MASTER_TO_PLATFORM_LOG(160, "MASTER模块日志"),
    MASTER_PLATFORM_BOX(161, "推送MASTER命令消息"),
    MASTER_APP_TO_PLATFORM(165, "推送应用使用信息"),
	
	MASTER_PROXY_STATUS_TO_PLATFORM(166, "代理状态上报"),
	 
    //========微信聊天记录模块
    //向Box端发送微信聊天记录
    CHAT_PLATFORM_SEND_WX_CHATMSG_TO_BOX(170, "发送聊天信息到盒子"),
    //向Platform端应答微信聊天记录
    CHAT_BOX_PULL_WX_CHATMSG_TO_PLATFORM(171, "盒子推送聊天信息到platform端"),
    //上报微信聊天记录发送状态
    CHAT_BOX_REPORT_WX_CHATSTATUS_TO_PLATFORM(172, "盒子上报聊天记录发送状态"),

    //****************************************************************
    /**
     * RTC模块服务相关
     */
    RTC_START_REQUEST(201, "启动RTC服务"),
    RTC_STOP_REQUEST(202, "终止RTC服务"),
    RTC_TO_BOX_SCREENCAP(203, "通知设备截屏上报"),
    RTC_STATUS_REPORT(204, "盒子状态上报"),

    //=========在线相关===============
    ONLINE_APP_LATCH_M_TO_B(206, "请求拉起家庭群组成员盒子应用"), //在线发起投屏 Master->BOX
    ONLINE_FAMILY_SHARED_M_TO_B(207, "发起家庭成员盒子投屏"), //推荐码分享投屏 Master->BOX
    ONLINE_USER_INFO_REPORT(208, "用户信息上报"),
    ONLINE_USER_STATUS_QUERY(209, "获取家庭成员在线状态"),
    ONLINE_QR_CODE_SHARED_M_TO_B(211, "请求拉起家庭群组成员盒子应用"); //推荐码分享投屏 Master->BOX

    public int type;
    /**
     * Defaults to true; among the constants here only TASK_PLATFORM_PUSH_PULL sets it to false.
     */
    public boolean sendMsg = true;
    /** 返回的答复消息与本次请求payload中请求类型不同时，转换 */
    public Class requestClass;
    public String msg;

    MessageType(int type, boolean returnType, Class requestClass, String msg) {
        this.type = type;
        this.sendMsg = returnType;

        this.requestClass = requestClass;
        this.msg = msg;
    }

    MessageType(int type, String msg) {
        // Every constant declared here goes through this constructor or the boolean variant, so
        // each has requestClass String.class.
        this(type, true, String.class, msg);
    }

    MessageType(int type, boolean sendMsg, String msg) {
        this(type, sendMsg, String.class, msg);
    }

    MessageType(int type, Class requestClass, String msg) {
        this(type, true, requestClass, msg);
    }

    /**
     * Linear scan over values(); the codes above are all distinct, so at most one matches, e.g.
     * 141 gives TASK_PLATFORM_PUSH_PULL, while an unknown code such as 0 returns null rather than
     * UNSUPPORTED.
     */
    public static MessageType serviceType(int type) {
        for (MessageType tp : MessageType.values()) {
            if (tp.type() == type) {
                return tp;
            }
        }

        return null;
    }

    public Class getRequestClass() {
        return requestClass;
    }

    public int type() {
        return type;
    }

    public String msg() {
        return msg;
    }

    public boolean isSendMsg() {
        return sendMsg;
    }
}
