/*
 * Carries a function name with a nested result for a sent SMS, made of a result code, a message id
 * and a send time, all of them strings. The outer toString embeds the nested object's JSON-shaped
 * text under paramsJson.
 */
package com.elvevan.telribex.bean.request;

public class SmsSendBean {
    public String funcName;
    /**
     * Printed without quotes, so a missing result shows as the bare word null.
     */
    public ParamsJsonBean paramsJson;

    public String getFuncName() {
        return funcName;
    }

    public ParamsJsonBean getParamsJson() {
        return paramsJson;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setParamsJson(ParamsJsonBean paramsJson) {
        this.paramsJson = paramsJson;
    }

    @Override
    public String toString() {
        return "{" +
                "\"funcName\":\"" + funcName + '"' +
                ", \"paramsJson\":" + paramsJson +
                '}';
    }

    public static class ParamsJsonBean {
        public String resultCode;
        public String msgid; //短信id
        public String sentTime;//发送时间

        public String getMsgid() {
            return msgid;
        }

        public String getResultCode() {
            return resultCode;
        }

        public String getSentTime() {
            return sentTime;
        }

        public void setMsgid(String msgid) {
            this.msgid = msgid;
        }

        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }

        public void setSentTime(String sentTime) {
            this.sentTime = sentTime;
        }

        @Override
        public String toString() {
            // Each value is quoted: resultCode "0", msgid "5" and sentTime "9" give
            // {"resultCode":"0", "msgid":"5", "sentTime":"9"}, and a null value prints as "null".
            return "{" +
                    "\"resultCode\":\"" + resultCode + '"' +
                    ", \"msgid\":\"" + msgid + '"' +
                    ", \"sentTime\":\"" + sentTime + '"' +
                    '}';
        }
    }
}
