/*
 * Standard HTTP status codes, each with a description; code is a boxed Integer, entries are not in
 * numeric order, and nothing here maps a number back to its entry.
 */
package com.cmcc.nettysdk.netty.enums;

/**
 * HTTP状态码枚举
 *
 */
public enum HttpStatusEnums {

    STATUS_500  (500, "服务端内部错误"),
    STATUS_201 (201, "新建资源成功"),
    STATUS_400(400, "客户端调用传参错误"),
    STATUS_401(401, "未授权访问"),
    STATUS_403 (403, "不允许访问"),
    STATUS_404 (404, "资源不存在"),
    STATUS_405(405, "不允许使用当前HTTP方法访问该资源"),
    STATUS_503 (503, "服务不可用"),
    STATUS_200 (200,"成功")
    ;

    HttpStatusEnums(Integer code, String msg) {
        this.code = code;
        this.message = msg;
    }

     public Integer code;
     public String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }



}
