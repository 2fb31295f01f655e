package com.elvevan.telribex.info;

/**
 * Request body shared by most CommonRequest calls. Each caller sets only the fields its call needs;
 * Gson leaves the null ones out of the JSON.
 */
public class CommitInfo {

    public String account;
    public String action;
    public String deviceId;
    public String devicesId;
    public boolean encrypt;
    public String exchangeCode;
    public String extra1;
    public String extra2;
    public String extra3;
    public String goodsId;
    public String mobile;
    public String orderId;
    public String password;
    public String phoneId;
    public String phoneName;
    public String pkg;
    public String province;
    public String qrCodeType;
    public String skuId;
    public String smsCode;
    public String times;
    public String token;

    public String getAccount() {
        return account;
    }

    public String getAction() {
        return action;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDevicesId() {
        return devicesId;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public String getExtra1() {
        return extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public String getExtra3() {
        return extra3;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public String getPhoneName() {
        return phoneName;
    }

    public String getPkg() {
        return pkg;
    }

    public String getProvince() {
        return province;
    }

    public String getQrCodeType() {
        return qrCodeType;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getTimes() {
        return times;
    }

    public String getToken() {
        return token;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDevicesId(String devicesId) {
        this.devicesId = devicesId;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public void setExtra1(String extra1) {
        this.extra1 = extra1;
    }

    public void setExtra2(String extra2) {
        this.extra2 = extra2;
    }

    public void setExtra3(String extra3) {
        this.extra3 = extra3;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setQrCodeType(String qrCodeType) {
        this.qrCodeType = qrCodeType;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
