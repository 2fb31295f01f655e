package com.elvevan.telribex.bean.response;

/**
 * One order created by submitOrder; the caller pays it by orderId.
 */
public class OrderGoodsInfo {

    public String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
