package com.elvevan.telribex.bean.response;

/**
 * App settings: the help, agreement and privacy page addresses.
 */
public class GetSettingRespBean {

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

        public String agreementUrl;
        public String privacyUrl;
        public String qaUrl;

        public String getAgreementUrl() {
            return agreementUrl;
        }

        public String getPrivacyUrl() {
            return privacyUrl;
        }

        public String getQaUrl() {
            return qaUrl;
        }

        public void setAgreementUrl(String agreementUrl) {
            this.agreementUrl = agreementUrl;
        }

        public void setPrivacyUrl(String privacyUrl) {
            this.privacyUrl = privacyUrl;
        }

        public void setQaUrl(String qaUrl) {
            this.qaUrl = qaUrl;
        }
    }
}
