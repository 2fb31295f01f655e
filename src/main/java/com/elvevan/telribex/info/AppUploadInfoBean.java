package com.elvevan.telribex.info;

import java.util.Objects;

/**
 * One entry of the upload queue kept as JSON under "upLoadingList": an AppInfoBean with its icon
 * as PNG bytes, the upload progress and the install error the server reported. Two entries are
 * equal when they are the same APK file of the same package and version.
 */
public class AppUploadInfoBean {

    public String apkPath;
    public byte[] iconByte;
    public String name;
    public String version;
    public String versionCode;
    public String packageName;
    public Long size;
    public String appSize;
    public boolean isSelect;
    public int progress;
    public String installError;

    public AppUploadInfoBean(String apkPath, byte[] iconByte, String name, String version, String versionCode,
                             String packageName, Long size, String appSize, boolean isSelect, int progress) {
        this.apkPath = apkPath;
        this.iconByte = iconByte;
        this.name = name;
        this.version = version;
        this.versionCode = versionCode;
        this.packageName = packageName;
        this.size = size;
        this.appSize = appSize;
        this.isSelect = isSelect;
        this.progress = progress;
    }

    public String getApkPath() {
        return apkPath;
    }

    public byte[] getIconByte() {
        return iconByte;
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

    public int getProgress() {
        return progress;
    }

    public String getInstallError() {
        return installError;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setInstallError(String installError) {
        this.installError = installError;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppUploadInfoBean)) {
            return false;
        }
        AppUploadInfoBean other = (AppUploadInfoBean) o;
        return Objects.equals(apkPath, other.apkPath) && Objects.equals(packageName, other.packageName)
                && Objects.equals(versionCode, other.versionCode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(apkPath, packageName, versionCode);
    }

    @Override
    public String toString() {
        return "AppUploadInfoBean{name=" + name + ", packageName=" + packageName + ", version=" + version
                + ", versionCode=" + versionCode + ", size=" + size + ", progress=" + progress + "}";
    }
}
