package com.elvevan.telribex.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the devices of a family (family/manage/device/query).
 */
public class FamilyDeviceBean {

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

        public List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One family device; deviceType 1 is a phone, 2 a TV box.
         */
        public static class RecordsBean implements Serializable {

            public String channelId;
            public String deviceId;
            public String deviceName;
            public int deviceType;
            public String deviceUserId;

            public String getChannelId() {
                return channelId;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public int getDeviceType() {
                return deviceType;
            }

            public String getDeviceUserId() {
                return deviceUserId;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public void setDeviceType(int deviceType) {
                this.deviceType = deviceType;
            }

            public void setDeviceUserId(String deviceUserId) {
                this.deviceUserId = deviceUserId;
            }
        }
    }
}
