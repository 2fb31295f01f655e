package com.elvevan.telribex.info;

/**
 * The file ObsUploadManager.upload2 sends: an APK with its name, formatted and byte size, icon,
 * version and package, whether it is selected and its upload progress.
 */
public class AllFileSelectBean {

    public String name;
    public String appSize;
    public byte[] iconByte;
    public String apkPath;
    public Long size;
    public boolean isSelect;
    public int progress;
    public String version;
    public String versionCode;
    public String packageName;

    public AllFileSelectBean(String name, String appSize, byte[] iconByte, String apkPath, Long size, boolean isSelect,
                             int progress, String version, String versionCode, String packageName) {
        this.name = name;
        this.appSize = appSize;
        this.iconByte = iconByte;
        this.apkPath = apkPath;
        this.size = size;
        this.isSelect = isSelect;
        this.progress = progress;
        this.version = version;
        this.versionCode = versionCode;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public String getApkPath() {
        return apkPath;
    }

    public Long getSize() {
        return size;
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
}
