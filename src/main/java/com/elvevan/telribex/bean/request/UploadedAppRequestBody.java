/*
 * Carries a single page number, an int that reads 0 until it is set.
 */
package com.elvevan.telribex.bean.request;

public class UploadedAppRequestBody {
    public int pageNo;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

}
