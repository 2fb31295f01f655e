/*
 * Holds a single order's account, order number, status code and total, with no header wrapper;
 * orderStatus reads 0 when unset, and totalAmount is a double, so sums of amounts may carry binary
 * rounding error and need rounding before display.
 */
package com.elvevan.telribex.bean.response;

public class OrderInfo {

    public String userAccount;
    public String orderSn;
    public int orderStatus;
    public double totalAmount;

    public String getOrderSn() {
        return orderSn;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }
}
