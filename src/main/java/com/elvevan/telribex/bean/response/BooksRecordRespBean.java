package com.elvevan.telribex.bean.response;

import java.util.List;

/**
 * The user's cloud phones (user/bookRecord).
 */
public class BooksRecordRespBean {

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

        public List<PhoneInstanceListBean> phoneInstanceList;

        public List<PhoneInstanceListBean> getPhoneInstanceList() {
            return phoneInstanceList;
        }

        public void setPhoneInstanceList(List<PhoneInstanceListBean> phoneInstanceList) {
            this.phoneInstanceList = phoneInstanceList;
        }

        /**
         * One cloud phone: its id and name, its dates, its lock and root state and its hardware.
         */
        public static class PhoneInstanceListBean {

            public int cpu;
            public long endTime;
            public long expireTime;
            public long expireTime2;
            public long initTime;
            public int lockStatus;
            public int memory;
            public String phoneId;
            public String phoneName;
            public String resolution;
            public int rootStatus;
            public int sourceType;

            public int getCpu() {
                return cpu;
            }

            public long getEndTime() {
                return endTime;
            }

            public long getExpireTime() {
                return expireTime;
            }

            public long getExpireTime2() {
                return expireTime2;
            }

            public long getInitTime() {
                return initTime;
            }

            public int getLockStatus() {
                return lockStatus;
            }

            public int getMemory() {
                return memory;
            }

            public String getPhoneId() {
                return phoneId;
            }

            public String getPhoneName() {
                return phoneName;
            }

            public String getResolution() {
                return resolution;
            }

            public int getRootStatus() {
                return rootStatus;
            }

            public int getSourceType() {
                return sourceType;
            }

            public void setCpu(int cpu) {
                this.cpu = cpu;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setExpireTime(long expireTime) {
                this.expireTime = expireTime;
            }

            public void setExpireTime2(long expireTime2) {
                this.expireTime2 = expireTime2;
            }

            public void setInitTime(long initTime) {
                this.initTime = initTime;
            }

            public void setLockStatus(int lockStatus) {
                this.lockStatus = lockStatus;
            }

            public void setMemory(int memory) {
                this.memory = memory;
            }

            public void setPhoneId(String phoneId) {
                this.phoneId = phoneId;
            }

            public void setPhoneName(String phoneName) {
                this.phoneName = phoneName;
            }

            public void setResolution(String resolution) {
                this.resolution = resolution;
            }

            public void setRootStatus(int rootStatus) {
                this.rootStatus = rootStatus;
            }

            public void setSourceType(int sourceType) {
                this.sourceType = sourceType;
            }
        }
    }
}
