/*
 * Holds the result of a password login as two parts, a header object and a data object, each
 * reachable through public fields or through plain getter and setter pairs. The data part pairs a
 * String access token with a member record whose fields mix typed values (String, int) with
 * untyped Object values. No method here validates, converts or computes anything, so each value
 * reads back exactly as it was last assigned. Reference fields stay null and int fields stay 0
 * until something assigns them.
 */
package com.elvevan.telribex.bean.response;

public class PasswordLoginRespBean {

    /**
     * Public, so code can replace it directly as well as through setData; the bean takes no action
     * when it changes.
     */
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

    /**
     * Groups the token string with the member record; either one may be null if it was never
     * assigned.
     */
    public static class DataBean {

        public String accessToken;
        public MemberBean member;

        public String getAccessToken() {
            return accessToken;
        }

        public MemberBean getMember() {
            return member;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        /**
         * Every untyped field is declared as Object, so a reader must check with instanceof or
         * cast before using the value, and a wrong cast fails with ClassCastException at the read
         * site rather than when the value was stored.
         */
        public static class MemberBean {

            /**
             * Declared as Object, so any value, of any type or null, can be stored here and in the
             * other Object fields.
             */
            public Object address;
            public Object area;
            public Object areaId;
            public Object birthday;
            public Object city;
            public Object cityId;
            public Object email;
            /**
             * Kept separately from genderLabel, and nothing in the class keeps the number and the
             * label consistent with each other.
             */
            public int gender;
            public String genderLabel;
            /**
             * Held as plain text with no format check.
             */
            public String headerImg;
            public Object integral;
            public Object intro;
            /**
             * An int that defaults to 0, so a record whose id was never set cannot be told apart
             * from one set to 0.
             */
            public int memberId;
            public String mobile;
            public Object nickName;
            public Object province;
            public Object provinceId;
            public String registerSourceLabel;
            /**
             * Held as text and never parsed here, so its format is whatever was assigned, and
             * comparing two values compares characters rather than times.
             */
            public String registerTimeStr;
            public Object signature;
            public String status;
            /**
             * uid and uuid are two independent String fields, and setting one has no effect on the
             * other.
             */
            public String uid;
            public String userName;
            public String uuid;

            /**
             * Returns the stored reference as is, possibly null, with its declared type of Object.
             */
            public Object getAddress() {
                return address;
            }

            public Object getArea() {
                return area;
            }

            public Object getAreaId() {
                return areaId;
            }

            public Object getBirthday() {
                return birthday;
            }

            public Object getCity() {
                return city;
            }

            public Object getCityId() {
                return cityId;
            }

            public Object getEmail() {
                return email;
            }

            public int getGender() {
                return gender;
            }

            public String getGenderLabel() {
                return genderLabel;
            }

            public String getHeaderImg() {
                return headerImg;
            }

            public Object getIntegral() {
                return integral;
            }

            public Object getIntro() {
                return intro;
            }

            public int getMemberId() {
                return memberId;
            }

            public String getMobile() {
                return mobile;
            }

            public Object getNickName() {
                return nickName;
            }

            public Object getProvince() {
                return province;
            }

            public Object getProvinceId() {
                return provinceId;
            }

            public String getRegisterSourceLabel() {
                return registerSourceLabel;
            }

            public String getRegisterTimeStr() {
                return registerTimeStr;
            }

            public Object getSignature() {
                return signature;
            }

            public String getStatus() {
                return status;
            }

            public String getUid() {
                return uid;
            }

            public String getUserName() {
                return userName;
            }

            public String getUuid() {
                return uuid;
            }

            /**
             * Setters assign without checks, so null and values of any type are accepted for every
             * Object field.
             */
            public void setAddress(Object address) {
                this.address = address;
            }

            public void setArea(Object area) {
                this.area = area;
            }

            public void setAreaId(Object areaId) {
                this.areaId = areaId;
            }

            public void setBirthday(Object birthday) {
                this.birthday = birthday;
            }

            public void setCity(Object city) {
                this.city = city;
            }

            public void setCityId(Object cityId) {
                this.cityId = cityId;
            }

            public void setEmail(Object email) {
                this.email = email;
            }

            /**
             * Any int is accepted with no range check, including negatives.
             */
            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setGenderLabel(String genderLabel) {
                this.genderLabel = genderLabel;
            }

            public void setHeaderImg(String headerImg) {
                this.headerImg = headerImg;
            }

            public void setIntegral(Object integral) {
                this.integral = integral;
            }

            public void setIntro(Object intro) {
                this.intro = intro;
            }

            /**
             * Takes an int, so a caller holding a long must narrow it first, and a value beyond
             * the int range changes on that cast.
             */
            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setNickName(Object nickName) {
                this.nickName = nickName;
            }

            public void setProvince(Object province) {
                this.province = province;
            }

            public void setProvinceId(Object provinceId) {
                this.provinceId = provinceId;
            }

            public void setRegisterSourceLabel(String registerSourceLabel) {
                this.registerSourceLabel = registerSourceLabel;
            }

            public void setRegisterTimeStr(String registerTimeStr) {
                this.registerTimeStr = registerTimeStr;
            }

            public void setSignature(Object signature) {
                this.signature = signature;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }
        }
    }
}
