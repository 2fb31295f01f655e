/*
 * Holds one configuration entry under data.openAds next to a HeaderBean; the entry carries a key,
 * name, int type, string value, image URL, remark and a params object. Reading a value means
 * walking data, then openAds, then the field, and each step may be null.
 */
package com.elvevan.telribex.bean.response;

public class OpenAdviceBean {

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

        public OpenAdsBean openAds;

        public OpenAdsBean getOpenAds() {
            return openAds;
        }

        public void setOpenAds(OpenAdsBean openAds) {
            this.openAds = openAds;
        }

        public static class OpenAdsBean {

            /**
             * configKey and configName are plain strings with no lookup or checking here.
             */
            public String configKey;
            public String configName;
            public int configType;
            /**
             * configValue is a String whatever configType holds, so any typed use of it needs
             * parsing by the caller.
             */
            public String configValue;
            public String imgUrl;
            public ParamsBean params;
            public String remark;

            public String getConfigKey() {
                return configKey;
            }

            public String getConfigName() {
                return configName;
            }

            public int getConfigType() {
                return configType;
            }

            public String getConfigValue() {
                return configValue;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public ParamsBean getParams() {
                return params;
            }

            public String getRemark() {
                return remark;
            }

            public void setConfigKey(String configKey) {
                this.configKey = configKey;
            }

            public void setConfigName(String configName) {
                this.configName = configName;
            }

            public void setConfigType(int configType) {
                this.configType = configType;
            }

            public void setConfigValue(String configValue) {
                this.configValue = configValue;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setParams(ParamsBean params) {
                this.params = params;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            /**
             * ParamsBean declares no members, so params can only show whether such an object was
             * set, not carry any values.
             */
            public static class ParamsBean {
            }
        }
    }

}
