/*
 * Holds paging parameters and a list of order ids for an order list query. The page number and
 * page size are ints that default to 0, and the id list is null until it is set.
 */
package com.elvevan.telribex.bean.request;

import java.util.List;

public class GetOrderListParams {

    public int pageNum;//页面码
    public int pageSize;//页面条数
    public List<String> orderIdList;//订单ID列表

    public List<String> getOrderIdList() {
        return orderIdList;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setOrderIdList(List<String> orderIdList) {
        this.orderIdList = orderIdList;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
