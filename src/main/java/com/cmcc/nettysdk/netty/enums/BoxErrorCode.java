/*
 * Status codes for box operations, each pairing an int with a description; SUCCESS is 0 and every
 * other entry is negative, from -1 down to -22, read through code() and message().
 */
package com.cmcc.nettysdk.netty.enums;

/**
 * 错误编码定义
 */
public enum BoxErrorCode {

    SUCCESS(0 , "成功！"),
    fail( -1 , "失败"),
    async( -2 , "任务在后台异步执行中"),
    notification( -3 , "未知的传输数据类型，参考：传输类型定义"),
    inner_error( -4 , "内部错误"),
    inner_exception( -5 , "内部异常"),
    un_response( -20 , "无响应"),
    payload_unvalid( -21 , "无效的payload数据"),
    error_param( -22 , "无效的请求，如：参数不对");

    public int code;
    public String message;

    public static final long serialVersionUID = 1L;

    private BoxErrorCode(int c ,String m) {
        this.code = c;
        this.message = m;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

}
