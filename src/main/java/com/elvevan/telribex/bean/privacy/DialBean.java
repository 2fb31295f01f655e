/*
 * Describes a dial request: a function name plus a nested parameter object that holds the called
 * number and the SIM slot to use. Both classes print themselves as ClassName{...} text, with the
 * nested object's text embedded in the outer output.
 */
package com.elvevan.telribex.bean.privacy;

public class DialBean {
    public String funcName;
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
        return "DialBean{" +
                "funcName='" + funcName + '\'' +
                ", paramsJson=" + paramsJson +
                '}';
    }

    public static class ParamsJsonBean {
        /**
         * A primitive int, so an unset slot reads as 0, which is the same value that selects the
         * first SIM.
         */
        public int simSlotIndex;//0代表sim1，1代表sim2
        public String calledNumber;

        public String getCalledNumber() {
            return calledNumber;
        }

        public int getSimSlotIndex() {
            return simSlotIndex;
        }

        public void setCalledNumber(String calledNumber) {
            this.calledNumber = calledNumber;
        }

        public void setSimSlotIndex(int simSlotIndex) {
            this.simSlotIndex = simSlotIndex;
        }

        @Override
        public String toString() {
            // For slot 1 and number "100" this yields ParamsJsonBean{simSlotIndex=1,
            // calledNumber='100'}, which DialBean.toString places after paramsJson=.
            return "ParamsJsonBean{" +
                    "simSlotIndex=" + simSlotIndex +
                    ", calledNumber='" + calledNumber + '\'' +
                    '}';
        }
    }
}
