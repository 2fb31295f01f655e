package com.huawei.cloud.tvsdk.net.data;

/**
 * Paging state of a device list: the page to ask for (from 1) and the page size.
 */
public class PageInfo {
    public int pageNum;
    public int pageSize;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
