package com.elvevan.telribex.bean.response;

import java.util.List;

/**
 * The user's orders (order/getList).
 */
public class GetOrderListRespBean {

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

        public List<OrderListBean> orderList;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        /**
         * One order in the list.
         */
        public static class OrderListBean {

            public String orderId;
            public String orderName;
            public int orderStatus;
            public String orderTime;
            public double totalAmount;

            public String getOrderId() {
                return orderId;
            }

            public String getOrderName() {
                return orderName;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setOrderName(String orderName) {
                this.orderName = orderName;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }
        }
    }
}
