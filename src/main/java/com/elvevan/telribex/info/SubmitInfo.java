package com.elvevan.telribex.info;

/**
 * One line of an order submission: the goods and SKU ordered, the amount, the package type and,
 * for a renewal, the phone renewed (phoneId, as the order's goods lines name it).
 */
public class SubmitInfo {

    public double amount;
    public String goodsId;
    public int package_type;
    public String phoneId;
    public String skuId;

    public double getAmount() {
        return amount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public int getPackage_type() {
        return package_type;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setPackage_type(int package_type) {
        this.package_type = package_type;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
