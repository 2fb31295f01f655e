/*
 * Bundles a numeric user id with phone id and file name strings as a mutable request bean.
 */
package com.elvevan.telribex.bean.request;

public class UploadLogUrlParams {

    /**
     * A long, so it defaults to 0 rather than null until set.
     */
    public long userId;
    public String phoneId;
    public String fileName;

    public String getFileName() {
        return fileName;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public long getUserId() {
        return userId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
