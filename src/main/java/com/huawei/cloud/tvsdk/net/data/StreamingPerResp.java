/*
 * Holds an action, a message, a result flag and an inner Params with a token, an int audit status
 * and a permissions string.
 */
package com.huawei.cloud.tvsdk.net.data;

public class StreamingPerResp {

    public String action;
    public String message;
    public boolean result;
    public Params params;

    public class Params{
        public String token;
        public int auditStatus;
        public String permissions;
    }


}
