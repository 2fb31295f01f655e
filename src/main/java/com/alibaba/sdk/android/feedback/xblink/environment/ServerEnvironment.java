package com.alibaba.sdk.android.feedback.xblink.environment;

/**
 * Environment
 *
 */
public enum ServerEnvironment {
    ONLINE(0, "m"), // Online environment
    PRE(1, "wapa"), // pre-deployment environment
    DAILY(2, "waptest"); // daily test environment

    public int code;
    public String domain;

    private ServerEnvironment(int code, String domain) {
        this.code = code;
        this.domain = domain;
    }

    public String getApiUrl() {
        return "http://api." + domain + ".market.example/rest/api3.do";
    }

    /**
     * Uses the same domain with an h5 prefix; DAILY yields h5.waptest.market.example.
     */
    public String getCacheUrl() {
        return "http://h5." + domain + ".market.example/bizcache/2/windvane/config/";
    }
}
