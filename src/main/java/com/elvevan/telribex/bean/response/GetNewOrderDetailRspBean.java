package com.elvevan.telribex.bean.response;

import java.util.List;

/**
 * Detail of one order (order/getDetail).
 */
public class GetNewOrderDetailRspBean {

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

        public List<OrderGoodsBoBean> orderGoodsBo;
        public String orderId;
        public int orderStatus;
        public String orderTime;
        public String payTime;
        public String payType;
        public double totalAmount;

        public List<OrderGoodsBoBean> getOrderGoodsBo() {
            return orderGoodsBo;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPayType() {
            return payType;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setOrderGoodsBo(List<OrderGoodsBoBean> orderGoodsBo) {
            this.orderGoodsBo = orderGoodsBo;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        /**
         * One goods line of the order.
         */
        public static class OrderGoodsBoBean {

            public String goodsName;
            public String phoneId;
            public String skuName;

            public String getGoodsName() {
                return goodsName;
            }

            public String getPhoneId() {
                return phoneId;
            }

            public String getSkuName() {
                return skuName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setPhoneId(String phoneId) {
                this.phoneId = phoneId;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }
        }
    }
}
