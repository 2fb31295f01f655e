package app.upgrade.model;

/**
 * What AppUpgradeManager downloads: the apk's url and file name, its md5, the notification text,
 * and whether the update is forced or installed silently.
 */
public class DownloadInfo {
    public String packageName;
    public String content;
    public boolean silent;
    public boolean force;
    public String url;
    public String apkName;
    public String md5;
}
