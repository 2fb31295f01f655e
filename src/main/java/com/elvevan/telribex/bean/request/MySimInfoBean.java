/*
 * Carries a function name with a list of SIM records. Each record holds an id, a slot index, a
 * display name, a carrier name, a roaming value, mcc, mnc and iccId. The outer toString embeds the
 * list through List.toString, so one call renders every record, and within a record the numeric
 * fields print inside quotes just like the strings.
 */
package com.elvevan.telribex.bean.request;

import java.util.List;

public class MySimInfoBean {

    public String funcName;
    /**
     * Printed without quotes, so null appears as the bare word null and an empty list as [].
     */
    public List<ResultJsonBean> resultJson;

    public String getFuncName() {
        return funcName;
    }

    public List<ResultJsonBean> getResultJson() {
        return resultJson;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setResultJson(List<ResultJsonBean> resultJson) {
        this.resultJson = resultJson;
    }

    @Override
    public String toString() {
        return "{" +
                "\"funcName\":\"" + funcName + '"' +
                ", \"resultJson\":" + resultJson +
                '}';
    }

    public static class ResultJsonBean {

        public int id;
        /**
         * A primitive int, so an unset slot reads as 0.
         */
        public int simSlotIndex;
        public String displayName;
        public String carrierName;
        /**
         * Kept as an int rather than a boolean, and its values are not interpreted here.
         */
        public int dataRoaming;
        public int mcc;
        public int mnc;
        public String iccId;

        public String getCarrierName() {
            return carrierName;
        }

        public int getDataRoaming() {
            return dataRoaming;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getIccId() {
            return iccId;
        }

        public int getId() {
            return id;
        }

        public int getMcc() {
            return mcc;
        }

        public int getMnc() {
            return mnc;
        }

        public int getSimSlotIndex() {
            return simSlotIndex;
        }

        public void setCarrierName(String carrierName) {
            this.carrierName = carrierName;
        }

        public void setDataRoaming(int dataRoaming) {
            this.dataRoaming = dataRoaming;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setIccId(String iccId) {
            this.iccId = iccId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMcc(int mcc) {
            this.mcc = mcc;
        }

        public void setMnc(int mnc) {
            this.mnc = mnc;
        }

        public void setSimSlotIndex(int simSlotIndex) {
            this.simSlotIndex = simSlotIndex;
        }

        @Override
        public String toString() {
            // The output order differs from the field order, because iccId comes right after id: a
            // record with id 1, slot 0 and mcc 12 prints "id":"1", then iccId, then
            // "simSlotIndex":"0", and later "mcc":"12".
            return "{" +
                    "\"id\":\"" + id + '"' +
                    ", \"iccId\":\"" + iccId + '"' +
                    ", \"simSlotIndex\":\"" + simSlotIndex + '"' +
                    ", \"displayName\":\"" + displayName + '"' +
                    ", \"carrierName\":\"" + carrierName + '"' +
                    ", \"dataRoaming\":\"" + dataRoaming + '"' +
                    ", \"mcc\":\"" + mcc + '"' +
                    ", \"mnc\":\"" + mnc + '"' +
                    '}';
        }
    }
}
