/*
 * Describes an SMS batch: a function name with a list of parameter entries, each giving a SIM
 * slot, a message id, a recipient number and the message content. The outer toString prints the
 * list through List.toString, which calls each entry's toString, so a single call renders the
 * whole batch.
 */
package com.elvevan.telribex.bean.privacy;

import java.util.List;

public class SmsBean {
    public String funcName;
    /**
     * A null list prints as paramsJson=null and an empty list as paramsJson=[].
     */
    public List<ParamsJsonBean> paramsJson;

    public String getFuncName() {
        return funcName;
    }

    public List<ParamsJsonBean> getParamsJson() {
        return paramsJson;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setParamsJson(List<ParamsJsonBean> paramsJson) {
        this.paramsJson = paramsJson;
    }

    @Override
    public String toString() {
        return "SmsBean{" +
                "funcName='" + funcName + '\'' +
                ", paramsJson=" + paramsJson +
                '}';
    }

    public static class ParamsJsonBean {
        /**
         * A primitive int, so an entry built without a slot reads as 0 and selects the first SIM.
         */
        public int simSlotIndex;//0代表sim1，1代表sim2
        public String msgid;
        public String calledNumber;
        public String smsContent;

        public String getCalledNumber() {
            return calledNumber;
        }

        public String getMsgid() {
            return msgid;
        }

        public int getSimSlotIndex() {
            return simSlotIndex;
        }

        public String getSmsContent() {
            return smsContent;
        }

        public void setCalledNumber(String calledNumber) {
            this.calledNumber = calledNumber;
        }

        public void setMsgid(String msgid) {
            this.msgid = msgid;
        }

        public void setSimSlotIndex(int simSlotIndex) {
            this.simSlotIndex = simSlotIndex;
        }

        public void setSmsContent(String smsContent) {
            this.smsContent = smsContent;
        }

        @Override
        public String toString() {
            // Fields print in slot, id, number, content order: slot 0, msgid "7", number "100" and
            // content "hi" give ParamsJsonBean{simSlotIndex=0, msgid='7', calledNumber='100',
            // smsContent='hi'}.
            return "ParamsJsonBean{" +
                    "simSlotIndex=" + simSlotIndex +
                    ", msgid='" + msgid + '\'' +
                    ", calledNumber='" + calledNumber + '\'' +
                    ", smsContent='" + smsContent + '\'' +
                    '}';
        }
    }
}
