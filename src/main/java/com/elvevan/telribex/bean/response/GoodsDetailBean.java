package com.elvevan.telribex.bean.response;

import java.util.List;

/**
 * Detail of one goods item: its SKUs and the payment ways it supports.
 */
public class GoodsDetailBean {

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

        public List<String> paySupportList;
        public List<GoodsSku> skuList;

        public List<String> getPaySupportList() {
            return paySupportList;
        }

        public List<GoodsSku> getSkuList() {
            return skuList;
        }

        public void setPaySupportList(List<String> paySupportList) {
            this.paySupportList = paySupportList;
        }

        public void setSkuList(List<GoodsSku> skuList) {
            this.skuList = skuList;
        }
    }
}
