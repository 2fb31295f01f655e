/*
 * Holds the goods list of an order submission together with its total amount as a double. Nothing
 * here checks that the total matches the list.
 */
package com.elvevan.telribex.bean.request;

import com.elvevan.telribex.info.SubmitInfo;

import java.util.List;

public class SubmitBean {
    public List<SubmitInfo> orderGoodsList;
    public double totalAmount;

    public List<SubmitInfo> getOrderGoodsList() {
        return orderGoodsList;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setOrderGoodsList(List<SubmitInfo> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
