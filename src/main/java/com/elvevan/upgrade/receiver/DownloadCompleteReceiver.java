/*
 * Handles the system download-complete broadcast and installs the APK only when the finished
 * download's id matches "downloadId" in the default shared preferences. The stored "silent" flag
 * picks the install mode. The code that starts the download must write both keys before the
 * download finishes.
 */
package com.elvevan.upgrade.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.upgrade.AppUpgradeManager;
import app.upgrade.log.LogUtil;

/**
 * 下载完成后接受消息的广播
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {
    /**
     * Both fields are reloaded from preferences on every broadcast, so they only reflect the last
     * read.
     */
    public boolean silentInstall;
    public long downloadId;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            return;
        }

        LogUtil.log("升级apk下载完成");

        long extraId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

        SharedPreferences sharedPre = PreferenceManager.getDefaultSharedPreferences(context);
        silentInstall = sharedPre.getBoolean("silent", false);
        downloadId = sharedPre.getLong("downloadId", -1);

        AppUpgradeManager upgradeManager = new AppUpgradeManager();
        // Downloads with other ids are ignored, so unrelated downloads from the same app do not
        // trigger an install.
        if (extraId == downloadId) {
            LogUtil.log("install apk ----> file path: " + upgradeManager.getDownloadPath(context, downloadId));
            upgradeManager.installApk(context, upgradeManager.getDownloadPath(context, downloadId), silentInstall);
        }

    }
}
