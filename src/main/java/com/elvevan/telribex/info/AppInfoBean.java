package com.elvevan.telribex.info;

import android.graphics.drawable.Drawable;

/**
 * One app installed on this phone, as the upload grid shows it: the APK file, icon, label,
 * version, package, size in bytes and formatted, whether it is selected, and its upload progress.
 */
public class AppInfoBean {

    public String apkPath;
    public Drawable icon;
    public String name;
    public String version;
    public String versionCode;
    public String packageName;
    public Long size;
    public String appSize;
    public boolean isSelect;
    public int progress;

    public String getApkPath() {
        return apkPath;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public Long getSize() {
        return size;
    }

    public String getAppSize() {
        return appSize;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public int getProgress() {
        return progress;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public void setAppSize(String appSize) {
        this.appSize = appSize;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
