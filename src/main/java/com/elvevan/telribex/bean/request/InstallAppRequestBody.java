/*
 * Request body that names an app by source, path, package and version, and lists the devices to
 * install it on. The constructor sets all five fields at once, and the setters can change any of
 * them afterwards.
 */
package com.elvevan.telribex.bean.request;

import java.util.ArrayList;

public class InstallAppRequestBody {
    public String appSource; //应用来源
    public ArrayList<String> deviceIds; // 设备id
    public String path; // 应用路径
    public String pkg; // 应用包名
    public String version; //应用版本号

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * up in this body.
     */
    public InstallAppRequestBody(String appSource,ArrayList<String> deviceIds, String path, String pkg, String version) {
        this.appSource = appSource;
        this.deviceIds = deviceIds;
        this.path = path;
        this.pkg = pkg;
        this.version = version;
    }


    public String getAppSource() {
        return appSource;
    }

    /**
     * Returns the stored list itself, so a caller that edits the result alters this body too.
     */
    public ArrayList<String> getDeviceIds() {
        return deviceIds;
    }

    public String getPath() {
        return path;
    }

    public String getPkg() {
        return pkg;
    }

    public String getVersion() {
        return version;
    }

    public void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public void setDeviceIds(ArrayList<String> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
