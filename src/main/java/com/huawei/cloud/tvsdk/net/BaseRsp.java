package com.huawei.cloud.tvsdk.net;

/**
 * Base of the SDK's responses: the {header, data} envelope's header; each subclass adds its data.
 * Also read on its own, by SdkInterceptor, to spot the token-expiry status in any body.
 */
public class BaseRsp {
    public Header header;

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }
}
