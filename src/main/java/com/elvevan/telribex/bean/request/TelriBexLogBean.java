/*
 * Builds the JSON text of a log entry: a function name plus a nested object of five user and phone
 * string fields. The outer toString escapes funcName and splices in the nested object's toString,
 * so both must stay in step to yield one well-formed object. Both use escapeJson, which the outer
 * class may call because a nested class's private members are visible to its enclosing class.
 */
package com.elvevan.telribex.bean.request;

public class TelriBexLogBean {

    public String funcName;
    public ParamsJsonBean resultJson;

    public String getFuncName() {
        return funcName;
    }

    /**
     * The getter and setter use the name paramsJson for the resultJson field.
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
        // resultJson is appended without quotes, so a null nested bean yields "resultJson":null,
        // while a set one inserts its own braces.
        return "{" +
                "\"funcName\":\"" + ParamsJsonBean.escapeJson(funcName) + '\"' +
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
            return "{" +
                    "\"userId\":\"" + escapeJson(userId) + '\"' +
                    ", \"phoneId\":\"" + escapeJson(phoneId) + '\"' +
                    ", \"deviceName\":\"" + escapeJson(deviceName) + '\"' +
                    ", \"exampleIp\":\"" + escapeJson(exampleIp) + '\"' +
                    ", \"phone\":\"" + escapeJson(phone) + '\"' +
                    '}';
        }

        private static String escapeJson(String value) {
            if (value == null) {
                return "null";
            }
            StringBuilder sb = new StringBuilder(value.length());
            for (int i = 0; i < value.length(); i++) {
                char c = value.charAt(i);
                if (c == '"' || c == '\\') {
                    sb.append('\\').append(c);
                } else if (c < 0x20) {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            return sb.toString();
        }
    }
}
