package com.elvevan.telribex.bean.response;

/**
 * Where to fetch a device's screen capture (member/device/screencapInfo); data.code "200" when
 * available.
 */
public class ScreenCapInfoResponse {

    public DataBean data;
    public HeaderBean header;

    public DataBean getData() {
        return data;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public static class DataBean {

        public String code;
        public InfoBean data;

        public String getCode() {
            return code;
        }

        public InfoBean getData() {
            return data;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setData(InfoBean data) {
            this.data = data;
        }

        public static class InfoBean {

            public String deviceId;
            public String ip;
            public int port;
            public String token;

            public String getDeviceId() {
                return deviceId;
            }

            public String getIp() {
                return ip;
            }

            public int getPort() {
                return port;
            }

            public String getToken() {
                return token;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public void setPort(int port) {
                this.port = port;
            }

            public void setToken(String token) {
                this.token = token;
            }
        }
    }
}
