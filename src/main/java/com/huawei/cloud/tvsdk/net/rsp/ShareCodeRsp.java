/*
 * Response carrying invite data: QR type, QR URL, inviter name, family name, expiry text, valid
 * days and invite code.
 */
package com.huawei.cloud.tvsdk.net.rsp;

import com.huawei.cloud.tvsdk.net.BaseRsp;

public class ShareCodeRsp extends BaseRsp {
    public QrCodeData data;

    public QrCodeData getData() {
        return data;
    }

    public void setData(QrCodeData data) {
        this.data = data;
    }

    /**
     * Static, so it can be built without a ShareCodeRsp. expireTime (a string) and expireDayNum
     * (an int) are set separately, and nothing here keeps them consistent.
     */
    public  static class QrCodeData{
        //二维码类型
        public String qrCodeType;
        //二维码对应的URL
        public String  qrCode;
        //邀请的用户名
        public String  inviteUserName;
        public String  familyName;
        //有效期
        public String  expireTime;
        //有效天数
        public int  expireDayNum;
        //邀请码
        public String  inviteCode;

        /**
         * Accessors exist only for the expiry and invite-code fields. The others are reached only
         * as public fields.
         */
        public int getExpireDayNum() {
            return expireDayNum;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setExpireDayNum(int expireDayNum) {
            this.expireDayNum = expireDayNum;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }
    }
}
