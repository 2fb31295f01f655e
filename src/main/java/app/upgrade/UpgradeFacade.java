/*
 * Entry point that turns server update info into a DownloadInfo, hands it to its
 * AppUpgradeManager, and exposes that manager's progress text.
 */
package app.upgrade;

import android.content.Context;

import com.elvevan.upgrade.R;
import com.elvevan.upgrade.bean.UpdateInfoBean;

import app.upgrade.model.DownloadInfo;

public class UpgradeFacade {
    public AppUpgradeManager manager;

    /**
     * INSTANCE is created on first access to the holder class; the public constructor still allows
     * separate instances, each with its own manager.
     */
    public static class SingletonHolder{
        public static final UpgradeFacade INSTANCE = new UpgradeFacade();
    }
    public UpgradeFacade(){
        manager = new AppUpgradeManager();
    }

    public void startUpdate(Context context, UpdateInfoBean info, boolean silent){
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.packageName = context.getPackageName();
        // The notification text comes from a fixed string resource, not from the server info.
        downloadInfo.content = context.getString(R.string.downloading_background);
        downloadInfo.silent = silent;
        downloadInfo.force = info.force;
        downloadInfo.url = info.url;
        downloadInfo.apkName = info.apkName;
        downloadInfo.md5 = info.md5;
        // The server's versionCode decides whether an already downloaded APK can be reused.
        manager.handleDownload(context, downloadInfo, info.versionCode);
    }

    public String getDownloadProgress(Context context){
        return manager.getDownloadProgressText(context);
    }

}
