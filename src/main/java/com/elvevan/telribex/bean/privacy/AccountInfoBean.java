/*
 * Holds a named function result whose payload is a nested object with a SIM slot and an account
 * phone number. Both classes expose public fields with getters and setters. toString renders them
 * as JSON-shaped text, with the inner object's output nested under resultJson.
 */
package com.elvevan.telribex.bean.privacy;

public class AccountInfoBean {

    public String funcName;
    public ResultJsonBean resultJson;

    public String getFuncName() {
        return funcName;
    }

    public ResultJsonBean getResultJson() {
        return resultJson;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setResultJson(ResultJsonBean resultJson) {
        this.resultJson = resultJson;
    }

    @Override
    public String toString() {
        // Values are placed inside double quotes as they are, so a null funcName prints as
        // "funcName":"null". resultJson is not quoted: it prints as the bare word null when unset,
        // otherwise as the inner object's text.
        return "{" +
                "\"funcName\":\"" + funcName + '"' +
                ", \"resultJson\":" + resultJson +
                '}';
    }

    public static class ResultJsonBean {

        public String simSlot;
        public String accountPhoneNumber;

        public String getAccountPhoneNumber() {
            return accountPhoneNumber;
        }

        public String getSimSlot() {
            return simSlot;
        }

        public void setAccountPhoneNumber(String accountPhoneNumber) {
            this.accountPhoneNumber = accountPhoneNumber;
        }

        public void setSimSlot(String simSlot) {
            this.simSlot = simSlot;
        }

        @Override
        public String toString() {
            // The output lists accountPhoneNumber before simSlot, which is the reverse of the
            // field order; for slot "1" and number "100" it gives {"accountPhoneNumber":"100",
            // "simSlot":"1"}.
            return "{" +
                    "\"accountPhoneNumber\":\"" + accountPhoneNumber + '"' +
                    ", \"simSlot\":\"" + simSlot + '"' +
                    '}';
        }
    }
}
