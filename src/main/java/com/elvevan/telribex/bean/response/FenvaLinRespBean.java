/*
 * Holds a paged list of package items as a header plus a data section, where DataBean carries the
 * paging values and the item list and each GoodsSkuListBean describes one item. Nothing here
 * computes or checks values: the fields are public and the accessors only read or replace them, so
 * a caller may use either form and both see the same state.
 */
package com.elvevan.telribex.bean.response;

import java.util.List;

/**
 * 更多套餐响应数据
 */
public class FenvaLinRespBean {

    /**
     * Both parts are null until set, so a caller reading data.goodsSkuList must check data for
     * null first.
     */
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

        /**
         * The three paging values are Strings, so numeric use needs parsing: Integer.parseInt("3")
         * gives 3, while a null or non-numeric value throws NumberFormatException.
         */
        public String pageCount;
        public String pageNum;
        public String totalCount;
        /**
         * The getter returns this same list, not a copy, so changes made through it show up in the
         * bean; it is null, not empty, when never set.
         */
        public List<GoodsSkuListBean> goodsSkuList;

        public List<GoodsSkuListBean> getGoodsSkuList() {
            return goodsSkuList;
        }

        public String getPageCount() {
            return pageCount;
        }

        public String getPageNum() {
            return pageNum;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setGoodsSkuList(List<GoodsSkuListBean> goodsSkuList) {
            this.goodsSkuList = goodsSkuList;
        }

        public void setPageCount(String pageCount) {
            this.pageCount = pageCount;
        }

        public void setPageNum(String pageNum) {
            this.pageNum = pageNum;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public static class GoodsSkuListBean {

            public String createTime;
            public String goodsId;
            /**
             * originPrice is a double but packagePrice is an int, so a fractional package price
             * cannot be held here; mixing the two in arithmetic promotes to double, e.g. 5 + 9.9
             * gives 14.9.
             */
            public double originPrice;
            public int packagePrice;
            public int packageType;
            public int packageValue;
            public String skuId;
            public String skuImg;
            public String skuName;
            /**
             * status and the other int fields default to 0 when never set, so an unset value
             * cannot be told apart from an explicit 0.
             */
            public int status;
            public String tips;
            public String updateTime;

            public String getCreateTime() {
                return createTime;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public double getOriginPrice() {
                return originPrice;
            }

            public int getPackagePrice() {
                return packagePrice;
            }

            public int getPackageType() {
                return packageType;
            }

            public int getPackageValue() {
                return packageValue;
            }

            public String getSkuId() {
                return skuId;
            }

            public String getSkuImg() {
                return skuImg;
            }

            public String getSkuName() {
                return skuName;
            }

            public int getStatus() {
                return status;
            }

            public String getTips() {
                return tips;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public void setOriginPrice(double originPrice) {
                this.originPrice = originPrice;
            }

            public void setPackagePrice(int packagePrice) {
                this.packagePrice = packagePrice;
            }

            public void setPackageType(int packageType) {
                this.packageType = packageType;
            }

            public void setPackageValue(int packageValue) {
                this.packageValue = packageValue;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public void setSkuImg(String skuImg) {
                this.skuImg = skuImg;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
