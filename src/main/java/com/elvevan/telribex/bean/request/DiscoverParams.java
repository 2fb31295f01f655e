package com.elvevan.telribex.bean.request;

/**
 * Discover list query: found names the list (primaryType "1" discover, "2" splash ad, "3" pop
 * activities; secondaryType the discover tab), then the page wanted.
 */
public class DiscoverParams {

    public Found found;
    public int pageIndex;
    public int pageSize;

    public Found getFound() {
        return found;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setFound(Found found) {
        this.found = found;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public static class Found {

        public String primaryType;
        public String secondaryType;

        public String getPrimaryType() {
            return primaryType;
        }

        public String getSecondaryType() {
            return secondaryType;
        }

        public void setPrimaryType(String primaryType) {
            this.primaryType = primaryType;
        }

        public void setSecondaryType(String secondaryType) {
            this.secondaryType = secondaryType;
        }
    }
}
