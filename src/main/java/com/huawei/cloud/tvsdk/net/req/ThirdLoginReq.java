/*
 * Request with a token string and a version string, both starting empty rather than null.
 */
package com.huawei.cloud.tvsdk.net.req;

public class ThirdLoginReq {

    //第三方accessToken
    public String token = "";

    public String version = "";
}
