/*
 * Carries a function name with a list of call-log records. Each record holds the called number,
 * call time, duration, status, SIM slot, record id and SIM card info. The outer toString emits
 * JSON-shaped text in which resultJson comes from List.toString, which joins each record's own
 * output as [a, b]. Numbers are printed inside quotes, the same way as strings.
 */
package com.elvevan.telribex.bean.request;

import java.util.List;

public class CallsLogBean {

    public String funcName;
    /**
     * Printed without quotes, so it shows as null when unset and as [] when empty.
     */
    public List<CallsLogResultJsonBean> resultJson;

    public String getFuncName() {
        return funcName;
    }

    public List<CallsLogResultJsonBean> getResultJson() {
        return resultJson;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setResultJson(List<CallsLogResultJsonBean> resultJson) {
        this.resultJson = resultJson;
    }

    @Override
    public String toString() {
        return "{" +
                "\"funcName\":\"" + funcName + '"' +
                ", \"resultJson\":" + resultJson +
                '}';
    }

    public static class CallsLogResultJsonBean {

        public String calledNumber;
        /**
         * A long, unlike callDuration, which is an int; no unit is fixed by this class.
         */
        public long callingTime;
        public int callDuration;
        public String callStatus;
        /**
         * 0 -- 卡1-SimCard1
         * 1	-- 卡2-SimCard2
         */
        public String simSlotIndex;
        /**
         * A primitive int, so a record without an id reads as 0.
         */
        public int callRecordId;//通话记录id
        /**
         * Stored and exposed through its accessors but left out of the toString output.
         */
        public String simcardInfo;

        public int getCallDuration() {
            return callDuration;
        }

        public int getCallRecordId() {
            return callRecordId;
        }

        public String getCallStatus() {
            return callStatus;
        }

        public String getCalledNumber() {
            return calledNumber;
        }

        public long getCallingTime() {
            return callingTime;
        }

        public String getSimSlotIndex() {
            return simSlotIndex;
        }

        public void setCallDuration(int callDuration) {
            this.callDuration = callDuration;
        }

        public void setCallRecordId(int callRecordId) {
            this.callRecordId = callRecordId;
        }

        public void setCallStatus(String callStatus) {
            this.callStatus = callStatus;
        }

        public void setCalledNumber(String calledNumber) {
            this.calledNumber = calledNumber;
        }

        public void setCallingTime(long callingTime) {
            this.callingTime = callingTime;
        }

        public void setSimSlotIndex(String simSlotIndex) {
            this.simSlotIndex = simSlotIndex;
        }

        public String getSimcardInfo() {
            return simcardInfo;
        }

        public void setSimcardInfo(String simcardInfo) {
            this.simcardInfo = simcardInfo;
        }

        @Override
        public String toString() {
            // Every value, numeric ones included, is wrapped in double quotes: callDuration 65 and
            // callRecordId 3 print as "callDuration":"65" and "callRecordId":"3", and a null
            // callStatus prints as "null".
            return "{" +
                    "\"calledNumber\":\"" + calledNumber + '"' +
                    ", \"callingTime\":\"" + callingTime + '"' +
                    ", \"callDuration\":\"" + callDuration + '"' +
                    ", \"callStatus\":\"" + callStatus + '"' +
                    ",\"simSlotIndex\":\"" + simSlotIndex + '"' +
                    ", \"callRecordId\":\"" + callRecordId + '"' +
                    '}';
        }
    }
}
