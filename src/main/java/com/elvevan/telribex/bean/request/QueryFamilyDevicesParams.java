package com.elvevan.telribex.bean.request;

/**
 * Paged query of the devices of one family.
 */
public class QueryFamilyDevicesParams {

    public long familyId;
    public int pageIndex;
    public int pageSize;

    public long getFamilyId() {
        return familyId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setFamilyId(long familyId) {
        this.familyId = familyId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
