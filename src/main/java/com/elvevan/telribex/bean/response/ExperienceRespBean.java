package com.elvevan.telribex.bean.response;

/**
 * The free trial offer: its texts and the goods and SKU the trial order names.
 */
public class ExperienceRespBean {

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

        public String marketDesc;
        public String marketSlogan;
        public ParamsBean params;

        public String getMarketDesc() {
            return marketDesc;
        }

        public String getMarketSlogan() {
            return marketSlogan;
        }

        public ParamsBean getParams() {
            return params;
        }

        public void setMarketDesc(String marketDesc) {
            this.marketDesc = marketDesc;
        }

        public void setMarketSlogan(String marketSlogan) {
            this.marketSlogan = marketSlogan;
        }

        public void setParams(ParamsBean params) {
            this.params = params;
        }

        public static class ParamsBean {

            public String goodsId;
            public String skuId;

            public String getGoodsId() {
                return goodsId;
            }

            public String getSkuId() {
                return skuId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }
        }
    }
}
