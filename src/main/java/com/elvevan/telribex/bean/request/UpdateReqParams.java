package com.elvevan.telribex.bean.request;

/**
 * Upgrade check: the app type (0 for this app) and the installed version name.
 */
public class UpdateReqParams {

    public int appType;
    public String version;

    public int getAppType() {
        return appType;
    }

    public String getVersion() {
        return version;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
