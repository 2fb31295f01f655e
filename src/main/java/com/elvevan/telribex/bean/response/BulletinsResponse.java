package com.elvevan.telribex.bean.response;

import java.util.List;

/**
 * One page of bulletins (boast/getList).
 */
public class BulletinsResponse {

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

        public List<BulletinInfoListBean> bulletinInfoList;
        public int pageCount;
        public int pageNum;
        public int totalCount;

        public List<BulletinInfoListBean> getBulletinInfoList() {
            return bulletinInfoList;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setBulletinInfoList(List<BulletinInfoListBean> bulletinInfoList) {
            this.bulletinInfoList = bulletinInfoList;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * One bulletin.
         */
        public static class BulletinInfoListBean {

            public int sourceType;
            public String title;
            public String content;
            public String url;
            public String createTime;

            public int getSourceType() {
                return sourceType;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setSourceType(int sourceType) {
                this.sourceType = sourceType;
            }
        }
    }
}
