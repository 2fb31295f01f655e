/*
 * Holds the values for a payment request: the order id, the payment type, a return URL and an
 * error return URL. All four are strings with plain accessors, and nothing here checks them.
 */
package com.elvevan.telribex.bean.request;

public class PayOrderBean {

    public String orderId;//订单ID
    public String payType;//支付方式
    public String errorReturnUrl;
    public String returnUrl;

    public String getErrorReturnUrl() {
        return errorReturnUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayType() {
        return payType;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setErrorReturnUrl(String errorReturnUrl) {
        this.errorReturnUrl = errorReturnUrl;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }
}
