package com.elvevan.telribex.bean.request;

/**
 * Request body that pairs a function name with the device and user details in its nested bean.
 * toString builds the JSON text by hand.
 */
public class TelriBexLogBean {

    public String funcName;
    public ParamsJsonBean resultJson;

    public String getFuncName() {
        return funcName;
    }

    /**
     * This accessor pair is named ParamsJson, but it reads and writes resultJson, which is the key
     * toString emits.
     */
    public ParamsJsonBean getParamsJson() {
        return resultJson;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setParamsJson(ParamsJsonBean resultJson) {
        this.resultJson = resultJson;
    }

    @Override
    public String toString() {
        // A null funcName prints as the quoted text "null". A null resultJson prints as a bare
        // null.
        return "{" +
                "\"funcName\":\"" + funcName + '\"' +
                ", \"resultJson\":" + resultJson +
                '}';
    }

    public static class ParamsJsonBean {

        public String userId;
        public String phoneId;
        public String deviceName;
        public String exampleIp;
        public String phone;

        public String getDeviceName() {
            return deviceName;
        }

        public String getExampleIp() {
            return exampleIp;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoneId() {
            return phoneId;
        }

        public String getUserId() {
            return userId;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setExampleIp(String exampleIp) {
            this.exampleIp = exampleIp;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhoneId(String phoneId) {
            this.phoneId = phoneId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        @Override
        public String toString() {
            // Every field is written as a quoted string. A null field becomes "null" in quotes,
            // not JSON null.
            return "{" +
                    "\"userId\":\"" + userId + '\"' +
                    ", \"phoneId\":\"" + phoneId + '\"' +
                    ", \"deviceName\":\"" + deviceName + '\"' +
                    ", \"exampleIp\":\"" + exampleIp + '\"' +
                    ", \"phone\":\"" + phone + '\"' +
                    '}';
        }
    }
}
