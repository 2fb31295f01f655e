/*
 * Generic message envelope carrying a result code, a message type, routing ids for box, user and
 * channel, a request id, a timestamp and a data body of type T. Constructors taking a module
 * string build a unique request id and start as success, while the copy constructor keeps only the
 * id for a reply with a given code. succeed and failed read only code, and toString renders the
 * fields as JSON through Gson.
 */
package com.cmcc.nettysdk.netty.dto;

import com.cmcc.nettysdk.netty.enums.BoxErrorCode;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.UUID;

/**
 * @param <T> 参数
 */
public class Payload<T> implements Serializable {

    /**
     * Leaves code at 0, so succeed() is true, and id stays null.
     */
    public Payload() {
    }

    /**
     * 数据传输码
     */
    public int code;
    /**
     * 创建请求要求的动作， 同getMessageType。
     */
    public Integer messageType;
    /**
     * 数据传输信息
     */
    public String message;
    /**
     * 用于记录发送服务器节点
     */
    public String serverNode;
    /**
     * 盒子id
     */
    public String boxId;

    /**
     * 用户id
     */
    public String userId;

    /**
     * 通道id
     */
    public String channelId;
    /**
     * 数据
     */
    public T data;
    /**
     * 请求id
     */
    public String id;

    public Long timestamp;

    public Payload(String mod, T data) {
        this(mod);
        this.data = data;
    }

    public Payload(String mod) {
        this.id = createId(mod);
        this.markSucceed();
    }

    //创建请求ID
    public String createId(String mod) {
        // Joins module, a UUID with dashes removed and the current millis; mod "ota" gives ota_,
        // then 32 hex characters, then _, then the epoch millis.
        StringBuilder sb = new StringBuilder();
        sb.append(mod);
        sb.append("_");
        sb.append(UUID.randomUUID().toString().replaceAll("-", ""));
        sb.append("_");
        sb.append(System.currentTimeMillis());
        return sb.toString();
    }

    /**
     * Only id and code are copied; messageType, data and the routing fields stay null, and a null
     * payload throws NullPointerException.
     */
    public Payload(Payload payload, int code) {
        this.id = payload.getId();
        this.code = code;
    }

    /**
     * 成功： code = 0
     */
    public final void markSucceed() {
        this.code = BoxErrorCode.SUCCESS.code();
    }

    /**
     * 失败 code = -1
     */
    public final void markAsfailed() {
        this.code = -1;
    }

    /**
     * 参数错误 code = -2
     */
    public final void markAsfailedByParams() {
        this.code = -2;
    }

    /**
     * 标记错误码
     *
     * @param error 错误信息
     */
    public final void markAsfailed(BoxErrorCode error) {
        this.code = error.code();
    }

    /**
     * 业务是否成功调用,没有异常，参数什么的.
     *
     * @return true:调用成功
     */
    public boolean succeed() {
        // A positive code is neither succeed nor failed, since failed only tests below zero.
        return this.code == 0;
    }

    /**
     * 调用失败. true: 参数不对， 其它错误，true
     *
     * @return true: 调用失败
     */
    public boolean failed() {
        return this.code < 0;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Unboxes, so a null argument throws NullPointerException.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setServerNode(String serverNode) {
        this.serverNode = serverNode;
    }

    public String getServerNode() {
        return serverNode;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public String toString() {
        // Serializes the non-transient fields, data included, with a new Gson instance on each
        // call.
        return new Gson().toJson(this);
    }
}
