/*
 * Holds the result of placing a payment order as a header object and a data object. The data part
 * carries an int type, a String web URL and a nested order record. Fields are public and also
 * reachable through getter and setter pairs that store and return values unchanged, with no checks
 * or conversion.
 */
package com.elvevan.telribex.bean.response;

public class PayOrderRespBean {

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

        public OrderBoBean orderBo;
        /**
         * Defaults to 0 when unset, and nothing in the class links its value to webUrl being
         * present.
         */
        public int type;
        public String webUrl;

        public OrderBoBean getOrderBo() {
            return orderBo;
        }

        public int getType() {
            return type;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setOrderBo(OrderBoBean orderBo) {
            this.orderBo = orderBo;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        /**
         * Holds the order details, with its times as text and its amount as a double.
         */
        public static class OrderBoBean {

            public String orderSn;
            /**
             * orderStatus and orderType are plain ints that default to 0 and accept any value.
             */
            public int orderStatus;
            /**
             * orderTime and payTime are stored as unparsed text.
             */
            public String orderTime;
            public int orderType;
            public String payTime;
            public String payType;
            /**
             * A binary double, so decimal amounts are not always exact: 0.1 + 0.2 gives
             * 0.30000000000000004, and sums of such amounts can carry rounding error.
             */
            public double totalAmount;
            public String transactionId;
            public String userAccount;

            public String getOrderSn() {
                return orderSn;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public int getOrderType() {
                return orderType;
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

            public String getTransactionId() {
                return transactionId;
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

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            /**
             * Accepts any double, including negative values and NaN.
             */
            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public void setTransactionId(String transactionId) {
                this.transactionId = transactionId;
            }

            public void setUserAccount(String userAccount) {
                this.userAccount = userAccount;
            }
        }
    }

}
