/*
 * Holds the result of submitting an order as a header object and a data object. The data part
 * holds a list of order goods, one order info object and a list of payment option strings, each
 * stored and returned as the same reference.
 */
package com.elvevan.telribex.bean.response;

import java.util.List;

public class SubmitRespBean {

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
         * Null until assigned; the getter returns this same list, so changes through it alter the
         * bean.
         */
        public List<OrderGoodsInfo> orderGoodsList;
        public OrderInfo orderInfo;
        /**
         * Holds plain strings with no fixed set of allowed values enforced here.
         */
        public List<String> paySupportList;

        public List<OrderGoodsInfo> getOrderGoodsList() {
            return orderGoodsList;
        }

        public OrderInfo getOrderInfo() {
            return orderInfo;
        }

        public List<String> getPaySupportList() {
            return paySupportList;
        }

        public void setOrderGoodsList(List<OrderGoodsInfo> orderGoodsList) {
            this.orderGoodsList = orderGoodsList;
        }

        public void setOrderInfo(OrderInfo orderInfo) {
            this.orderInfo = orderInfo;
        }

        public void setPaySupportList(List<String> paySupportList) {
            this.paySupportList = paySupportList;
        }
    }
}
