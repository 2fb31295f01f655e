package com.elvevan.telribex.bean.request;

/**
 * Paged query of the user's cloud phones (bookRecord) and of bulletins (queryBulletins).
 */
public class BookRecordParams {

    public int pageNum;
    public int pageSize;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
