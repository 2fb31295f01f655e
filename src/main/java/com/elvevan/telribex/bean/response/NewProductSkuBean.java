/*
 * Holds a list of products, each a DataBean with hardware and display details plus its own list of
 * GoodsSkusBean price options, next to a HeaderBean. Here data is a List rather than a single
 * object, so callers loop over it and then over each product's goodsSkus in turn.
 */
package com.elvevan.telribex.bean.response;

import java.util.List;

public class NewProductSkuBean {

    public HeaderBean header;
    /**
     * data is null, not empty, until set; iterating it with a for-each loop in that case throws
     * NullPointerException.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public static class DataBean {

        /**
         * cpu, disk, memory and resolution are free strings, so comparing them numerically
         * requires parsing them first.
         */
        public String cpu;
        public String descri;
        public String disk;
        public String goodsImage;
        public String goodsName;
        public String goodsType;
        public String goodsTypeName;
        public int id;
        public String memory;
        public String resolution;
        /**
         * Each product owns its goodsSkus list; getGoodsSkus returns that same list, which is null
         * when never set.
         */
        public List<GoodsSkusBean> goodsSkus;

        public String getCpu() {
            return cpu;
        }

        public String getDescri() {
            return descri;
        }

        public String getDisk() {
            return disk;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public String getGoodsTypeName() {
            return goodsTypeName;
        }

        public int getId() {
            return id;
        }

        public String getMemory() {
            return memory;
        }

        public String getResolution() {
            return resolution;
        }

        public List<GoodsSkusBean> getGoodsSkus() {
            return goodsSkus;
        }

        public void setCpu(String cpu) {
            this.cpu = cpu;
        }

        public void setDescri(String descri) {
            this.descri = descri;
        }

        public void setDisk(String disk) {
            this.disk = disk;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public void setGoodsTypeName(String goodsTypeName) {
            this.goodsTypeName = goodsTypeName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMemory(String memory) {
            this.memory = memory;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public void setGoodsSkus(List<GoodsSkusBean> goodsSkus) {
            this.goodsSkus = goodsSkus;
        }

        public static class GoodsSkusBean {

            /**
             * cycleType and periodNum are ints that default to 0 when unset, so a missing value
             * cannot be told apart from 0.
             */
            public int cycleType;
            /**
             * id is an int here while GoodsSku.id is a String, so moving a value across needs
             * conversion: String.valueOf(12) gives "12", and Integer.parseInt goes the other way.
             */
            public int id;
            /**
             * originalPrice and presentPrice are doubles that nothing here compares; a difference
             * such as 19.9 - 9.9 may not come out as exactly 10.0, so rounding is needed before
             * display.
             */
            public double originalPrice;
            public int periodNum;
            public double presentPrice;
            public String skuImg;

            public int getCycleType() {
                return cycleType;
            }

            public int getId() {
                return id;
            }

            public double getOriginalPrice() {
                return originalPrice;
            }

            public int getPeriodNum() {
                return periodNum;
            }

            public double getPresentPrice() {
                return presentPrice;
            }

            public String getSkuImg() {
                return skuImg;
            }

            public void setCycleType(int cycleType) {
                this.cycleType = cycleType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOriginalPrice(double originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setPeriodNum(int periodNum) {
                this.periodNum = periodNum;
            }

            public void setPresentPrice(double presentPrice) {
                this.presentPrice = presentPrice;
            }

            public void setSkuImg(String skuImg) {
                this.skuImg = skuImg;
            }
        }
    }
}
