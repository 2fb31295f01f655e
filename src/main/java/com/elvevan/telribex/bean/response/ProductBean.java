/*
 * Holds one page of a goods listing as a header object and a data object. The data part keeps its
 * paging counters as Strings and a list of goods records, each with text fields for the hardware
 * details and a double price. Each getter returns its field unchanged and each setter assigns it,
 * so list and object references are shared with the caller rather than copied.
 */
package com.elvevan.telribex.bean.response;

import java.util.List;

public class ProductBean {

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
         * pageCount, pageNum and totalCount are Strings, so they must be parsed before any numeric
         * use: comparing as text gives "10".compareTo("9") < 0, which puts page 10 before page 9,
         * and Integer.parseInt throws NumberFormatException on a blank or non-numeric value.
         */
        public String pageCount;
        public String pageNum;
        public String totalCount;
        /**
         * Null until assigned, so callers must check it before iterating.
         */
        public List<GoodsInfoListBean> goodsInfoList;

        /**
         * Returns the same list object that is stored, so adding to or removing from it changes
         * this bean's contents.
         */
        public List<GoodsInfoListBean> getGoodsInfoList() {
            return goodsInfoList;
        }

        public String getPageCount() {
            return pageCount;
        }

        public String getPageNum() {
            return pageNum;
        }

        public String getTotalCount() {
            return totalCount;
        }

        /**
         * Stores the caller's list reference directly, so later changes the caller makes to that
         * list show up here too.
         */
        public void setGoodsInfoList(List<GoodsInfoListBean> goodsInfoList) {
            this.goodsInfoList = goodsInfoList;
        }

        public void setPageCount(String pageCount) {
            this.pageCount = pageCount;
        }

        public void setPageNum(String pageNum) {
            this.pageNum = pageNum;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * One goods entry, whose hardware fields are free text with no units or format enforced.
         */
        public static class GoodsInfoListBean {

            public String cpu;
            public String disk;
            /**
             * The id is a String, so comparing two ids needs equals rather than ==.
             */
            public String goodsId;
            public String goodsImage;
            public String goodsName;
            /**
             * A binary double, so a price like 0.1 is held only approximately.
             */
            public double goodsPrice;
            public String memory;
            public String phoneModelName;
            public String resolution;

            public String getCpu() {
                return cpu;
            }

            public String getDisk() {
                return disk;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsImage() {
                return goodsImage;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public double getGoodsPrice() {
                return goodsPrice;
            }

            public String getMemory() {
                return memory;
            }

            public String getPhoneModelName() {
                return phoneModelName;
            }

            public String getResolution() {
                return resolution;
            }

            public void setCpu(String cpu) {
                this.cpu = cpu;
            }

            public void setDisk(String disk) {
                this.disk = disk;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsImage(String goodsImage) {
                this.goodsImage = goodsImage;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            /**
             * Accepts any double with no range check.
             */
            public void setGoodsPrice(double goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public void setMemory(String memory) {
                this.memory = memory;
            }

            public void setPhoneModelName(String phoneModelName) {
                this.phoneModelName = phoneModelName;
            }

            public void setResolution(String resolution) {
                this.resolution = resolution;
            }
        }
    }
}
