/*
 * Holds the result of a log upload as a string plus a Header. Unlike every other response here, it
 * does not extend BaseRsp and carries its header field itself.
 */
package com.huawei.cloud.tvsdk.net.rsp;

import com.huawei.cloud.tvsdk.net.Header;

/**
 * @Description 上传日志返回结果
 **/
public class OprLogRsp {
    /**
     * 上传结果
     */
    public String data;
    //响应结果
    public Header header;

    public String getData() {
        return data;
    }

    public Header getHeader() {
        return header;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setHeader(Header header) {
        this.header = header;
    }
}
