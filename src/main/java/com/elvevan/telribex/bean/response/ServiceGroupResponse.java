/*
 * Response bean for a paged list of records: a header plus a data object carrying size and total
 * counts and a list of records. Each record holds display text, image and link strings, several
 * time values kept as unparsed strings, and int fields for id, primaryType, sort and state.
 * Nothing here reads or checks the values; callers get the fields exactly as set.
 */
package com.elvevan.telribex.bean.response;

import java.util.List;

public class ServiceGroupResponse {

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

        /**
         * Both counts are plain ints with no check that they match the length of records.
         */
        public int size;
        public int total;
        /**
         * Null until set, since no empty list is supplied by default, so callers must check before
         * iterating.
         */
        public List<RecordBean> records;

        public List<RecordBean> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public void setRecords(List<RecordBean> records) {
            this.records = records;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * Every int field defaults to 0 until set, so a 0 id, sort or state cannot be told apart from
     * a missing one.
     */
    public static class RecordBean {

        /**
         * Time values here and in createTime and shelfTime are kept as raw strings; any parsing or
         * comparison is up to the caller.
         */
        public String automaticShelfTime;
        public String automaticUnderTime;
        public String content;
        public String createTime;
        public String groupNo;
        public int id;
        public String imageUrl;
        /**
         * jumpType is a String while primaryType is an int, so the two are read and compared
         * differently.
         */
        public String jumpType;
        public String link;
        /**
         * Shares its name and int type with ServiceGroupParams.DataBean.primaryType.
         */
        public int primaryType;
        public String shelfTime;
        /**
         * Plain int; nothing here reorders records by it, so the list keeps the order it was set
         * in.
         */
        public int sort;
        public int state;
        public String title;

        public String getAutomaticShelfTime() {
            return automaticShelfTime;
        }

        public String getAutomaticUnderTime() {
            return automaticUnderTime;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getGroupNo() {
            return groupNo;
        }

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getJumpType() {
            return jumpType;
        }

        public String getLink() {
            return link;
        }

        public int getPrimaryType() {
            return primaryType;
        }

        public String getShelfTime() {
            return shelfTime;
        }

        public int getSort() {
            return sort;
        }

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public void setAutomaticShelfTime(String automaticShelfTime) {
            this.automaticShelfTime = automaticShelfTime;
        }

        public void setAutomaticUnderTime(String automaticUnderTime) {
            this.automaticUnderTime = automaticUnderTime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setGroupNo(String groupNo) {
            this.groupNo = groupNo;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setJumpType(String jumpType) {
            this.jumpType = jumpType;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setPrimaryType(int primaryType) {
            this.primaryType = primaryType;
        }

        public void setShelfTime(String shelfTime) {
            this.shelfTime = shelfTime;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
