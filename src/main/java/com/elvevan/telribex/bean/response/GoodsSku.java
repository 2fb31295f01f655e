/*
 * Describes one purchasable item with identifiers, prices, period settings, display text and a
 * selection flag, and its accessors read or replace the public fields without checks or
 * conversion. isCheck is the only field given an explicit starting value.
 */
package com.elvevan.telribex.bean.response;

/**
 * 商品具体信息
 */
public class GoodsSku {
    /**
     * 创建时间
     */
    public String createTime;
    /**
     * 周期类型
     */
    public int cycleType;
    /**
     * 商品Id
     */
    public String goodsId;
    /**
     * 商品skuId
     */
    public String id;
    /**
     * 原价
     */
    public double originalPrice;
    /**
     * Package price is a double here but an int in FenvaLinRespBean's list item. Copying from
     * that bean widens exactly, but copying back needs a cast that drops the fraction, e.g. 9.9
     * becomes 9.
     */
    public double packagePrice;
    /**
     * 周期数
     */
    public int periodNum;
    /**
     * 商品现价
     */
    public double presentPrice;
    /**
     * skuCoding and skuId sit beside id as separate strings; none is derived from another, so each
     * must be set on its own.
     */
    public String skuCoding;
    public String skuId;
    /**
     * skuid对应的图片
     */
    public String skuImg;
    /***
     * sku名字
     */
    public String skuName;

    /**
     * sku提示语
     */
    public String tips;
    /**
     * The getter is isCheck() and the setter setCheck(), so bean-style tools see a property named
     * check; the field starts false for every new instance.
     */
    public boolean isCheck = false;

    public String getCreateTime() {
        return createTime;
    }

    public int getCycleType() {
        return cycleType;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getId() {
        return id;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getPackagePrice() {
        return packagePrice;
    }

    public int getPeriodNum() {
        return periodNum;
    }

    public double getPresentPrice() {
        return presentPrice;
    }

    public String getSkuCoding() {
        return skuCoding;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuImg() {
        return skuImg;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getTips() {
        return tips;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCycleType(int cycleType) {
        this.cycleType = cycleType;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPackagePrice(double packagePrice) {
        this.packagePrice = packagePrice;
    }

    public void setPeriodNum(int periodNum) {
        this.periodNum = periodNum;
    }

    /**
     * Prices are doubles, so sums may not be exact: 0.1 + 0.2 yields 0.30000000000000004, which
     * matters when totals are compared or shown without rounding.
     */
    public void setPresentPrice(double presentPrice) {
        this.presentPrice = presentPrice;
    }

    public void setSkuCoding(String skuCoding) {
        this.skuCoding = skuCoding;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSkuImg(String skuImg) {
        this.skuImg = skuImg;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
