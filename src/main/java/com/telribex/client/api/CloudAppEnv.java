/*
 * Lists the gateway environments (test, local, production, production cluster), each carrying a
 * lowercase string key returned by getValue.
 */
package com.telribex.client.api;

public enum CloudAppEnv {
    /**
     * 测试环境网关
     */
    TEST("test"),

    /**
     * 本地环境网关
     */
    LOCAL("local"),

    /**
     * 生产环境网关
     */
    PRO("pro"),

    /**
     * PRO 网关 集群模式
     */
    PRO_CLUSTER("pro_cluster");

    public String value;

    CloudAppEnv(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
