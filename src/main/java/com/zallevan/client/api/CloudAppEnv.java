/*
 * Lists the environments the client can target; each constant carries a fixed string that getValue
 * returns, such as "pro_cluster" for PRO_CLUSTER.
 */
package com.zallevan.client.api;

public enum CloudAppEnv {

    /**
     * 测试环境
     */
    TEST("test"),

    /**
     * 本地环境
     */
    LOCAL("local"),

    /**
     * 正式环境
     */
    PRO("pro"),

    /**
     * 正式集群环境
     */
    PRO_CLUSTER("pro_cluster"),

    /**
     * 福建环境
     */
    FUJIAN("fujian");

    public String value;

    private CloudAppEnv(String value){
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
