/*
 * Drives an app self-upgrade through the system DownloadManager. handleDownload reuses, restarts
 * or starts a download and keeps its id and metadata in default shared preferences. installApk
 * then checks the file's MD5 on a pool thread and either installs silently or hands the APK to an
 * installer activity. Silent install picks one of three paths by API level: a PackageInstaller
 * session, reflective installPackage, or reflective installPackageAsUser; the two reflective paths
 * fall back to the viewer intent on failure. The stored download id links every step, and the
 * downloadManager field is fetched lazily by whichever method first needs it.
 */
package app.upgrade;

import android.app.DownloadManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.graphics.TypefaceCompatUtil;

import com.elvevan.upgrade.R;
import com.elvevan.upgrade.receiver.InstallResultReceiver;

import app.upgrade.log.LogUtil;
import app.upgrade.model.DownloadInfo;
import app.upgrade.thread.ThreadPool;
import compat.pm.install.PackageInstallObserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.MessageDigest;

public class AppUpgradeManager {
    /**
     * Preference keys written by startDownload, cleared by handleDownload and read by
     * getDownloadId and installApk; renaming one loses the link to values already stored.
     */
    private static final String DOWNLOAD_ID = "downloadId";
    private static final String DOWNLOAD_ISFORCE = "isForce";
    private static final String DOWNLOAD_CONTENT = "content";
    private static final String DOWNLOAD_SILENT = "silent";
    private static final String DOWNLOAD_MD5 = "md5";
    /**
     * Entry name under which the APK bytes are written into the installer session.
     */
    private static final String BASE_APK_FILE = "base.apk";
    /**
     * Request code for the install-result PendingIntent; with FLAG_UPDATE_CURRENT every install
     * reuses the same PendingIntent.
     */
    private static final int BROADCAST_CODE = 1;

    /**
     * Null until a method that queries downloads assigns it from the system service.
     */
    public DownloadManager downloadManager;

    /**
     * Decides among three outcomes from the stored id. No id starts a fresh download. A pending,
     * running or paused download returns without doing anything, so a repeated call does not
     * enqueue a duplicate. A successful download whose file exists and already carries
     * newVersionCode goes straight to install. Any other state (failed, row gone giving status -1,
     * stale version) removes the old task and its preferences and then downloads again.
     */
    public void handleDownload(Context context, DownloadInfo info, long newVersionCode) {
        if (info == null) {
            Log.e("UpgradeManager", "download info is null, Download apk failed.");
            return;
        }

        boolean needStartDownload = false;
        long downloadId = getDownloadId(context);
        Log.d("AppUpgradeManager", "download Id: " + downloadId);
        // -1 is the default getDownloadId returns when no id is stored.
        if (downloadId == -1L) {
            needStartDownload = true;
        } else {
            int downloadStatus = getDownloadStatus(context, downloadId);
            // Null unless the row is STATUS_SUCCESSFUL, because getDownloadPath filters on that
            // status.
            String downloadPath = getDownloadPath(context, downloadId);
            Log.d("AppUpgradeManager", "download status: " + downloadStatus + ", downloadPath: " + downloadPath);
            if (downloadStatus == DownloadManager.STATUS_PENDING || DownloadManager.STATUS_RUNNING == downloadStatus
                    || DownloadManager.STATUS_PAUSED == downloadStatus) {
                Log.d("AppUpgradeManager", "Downloading apk.");
                return;
            }

            // Last download success and not need to download.
            if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL
                    && !TextUtils.isEmpty(downloadPath)
                    && !needReDownload(context, downloadPath, newVersionCode)) {
                installApk(context, downloadPath, info.silent);
                return;
            }
            if (downloadManager == null) {
                downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            }
            // Removing the task and clearing all five keys keeps preferences from pointing at a
            // dead id until startDownload writes the new ones.
            downloadManager.remove(downloadId);
            SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(context).edit();
            sp.remove(DOWNLOAD_ID);
            sp.remove(DOWNLOAD_ISFORCE);
            sp.remove(DOWNLOAD_CONTENT);
            sp.remove(DOWNLOAD_SILENT);
            sp.remove(DOWNLOAD_MD5);
            sp.apply();

            needStartDownload = true;
        }
        if (needStartDownload) {
            startDownload(context, info);
        }
    }

    public static long getDownloadId(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        long downloadId = sp.getLong(DOWNLOAD_ID, -1L);
        return downloadId;
    }

    /**
     * Returns false only when the file exists and its archive version code equals newVersionCode.
     * An unparsable archive leaves savedVersionCode at -1, which matches only if newVersionCode is
     * also -1. For example, saved 12 against new 13 returns true.
     */
    public boolean needReDownload(Context context, @NonNull String savedFilePath, long newVersionCode){
        boolean needDownload = true;
        File savedFile = new File(savedFilePath);
        if (!savedFile.exists()) {
            // File not exist, need to download.
            LogUtil.log("Apk file not exist, need Re-Download.");
            return needDownload;
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo info = packageManager.getPackageArchiveInfo(savedFilePath,
                PackageManager.GET_ACTIVITIES);
        long savedVersionCode = -1L;
        if (info != null) {
            // getLongVersionCode exists from API 28; older releases only have the int versionCode
            // field.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                savedVersionCode = info.getLongVersionCode();
            } else {
                savedVersionCode = (long) info.versionCode;
            }
        }
        Log.d("AppUpgradeManager", "needReDownload -> newVersionCode: " + newVersionCode + ", savedVersionCode: " + savedVersionCode);
        if (savedVersionCode == newVersionCode) {
            // Same version and file exist, no need to download.
            needDownload = false;
        }

        return needDownload;
    }

    /**
     * Enqueues info.url into the app's external Downloads directory under info.apkName and records
     * the returned id with content, silent, force and md5. installApk later reads the md5 from
     * these preferences, not from a DownloadInfo. Silent requests hide the notification; others
     * show the package name and content as title and description.
     */
    public final long startDownload(Context context, DownloadInfo info) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(info.url));
        if (info.silent) {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        } else {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setTitle(info.packageName);
            request.setDescription(info.content);
        }
        request.setAllowedOverRoaming(false);
        // Only logs the target directory; a failure here does not stop the enqueue.
        try {
            File file = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            Log.d("AppUpgradeManager", "save path: " + file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }

        request.setDestinationInExternalFilesDir(context,
                Environment.DIRECTORY_DOWNLOADS, info.apkName);
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        long downloadId = downloadManager.enqueue(request);
        SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(context).edit();
        sp.putLong(DOWNLOAD_ID, downloadId);
        sp.putString(DOWNLOAD_CONTENT, info.content);
        sp.putBoolean(DOWNLOAD_SILENT, info.silent);
        sp.putBoolean(DOWNLOAD_ISFORCE, info.force);
        sp.putString(DOWNLOAD_MD5, info.md5);
        // apply writes to disk asynchronously, but the in-memory preferences change at once, so
        // later reads in the same process see the new id.
        sp.apply();

        return downloadId;
    }

    /**
     * Queries the row filtered by both id and successful status and turns its local URI into a
     * filesystem path. Returns null if the row is absent or unfinished, or if reading the column
     * fails. The cursor is closed on every branch.
     */
    public String getDownloadPath(Context context, long downloadId) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        String downLoadPath = null;
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
        Cursor cur = downloadManager.query(query);
        if (cur != null && cur.moveToFirst()) {
            try {
                int pathIndex = cur.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI);
                downLoadPath = Uri.parse(cur.getString(pathIndex)).getPath();
            } catch (Exception e) {
                Log.e("AppUpgradeManager", "get download path fail",e.fillInStackTrace());
            } finally {
                cur.close();
            }
        } else if (cur != null) {
            cur.close();
        }
        return downLoadPath;
    }

    /**
     * Wraps File.exists so that a null path makes the File constructor throw inside the try and
     * yields false instead.
     */
    public final boolean fileExists(String apkPath) {
        boolean ret = false;
        try {
            ret = new File(apkPath).exists();
        } catch (Exception e) {
            Log.e("UpgradeManager", "File no exist: " + e.getMessage());
        }
        return ret;
    }

    /**
     * Launches an APK view intent for the finished download so the user confirms the install. From
     * API 24 the content URI from DownloadManager is granted read permission; older releases build
     * a file URI from getDownloadPath instead. If no activity resolves the intent, it only logs.
     */
    public final void openDownloadedFile(Context context, long downloadId) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        Uri fileUri = downloadManager.getUriForDownloadedFile(downloadId);
        if (fileUri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fileUri = Uri.fromFile(new File(getDownloadPath(context, downloadId)));
            }
            Log.d("AppUpgradeManager", "Download file url: " + fileUri);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                // NEW_TASK is needed because the context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                Log.e("AppUpgradeManager", "Can not find activity to handle intent: " + intent);
            }
        } else {
            Log.e("AppUpgradeManager", "Get downloaded file url failed");
        }
    }

    /**
     * Needs a stored download id and an existing file. A missing file removes the task so that the
     * next handleDownload downloads afresh. The MD5 check and the install run on a ThreadPool
     * executor, so hashing a large APK stays off the caller's thread and the install starts
     * asynchronously.
     */
    public void installApk(final Context context, final String path, final boolean silent) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }

        final long downloadId = getDownloadId(context);
        if (downloadId == -1L) {
            return;
        }
        if (!fileExists(path)) {
            Log.e("UpgradeManager", "APK file no exist, install failed.");
            // If file does not exist, remove download task and will download again.
            downloadManager.remove(downloadId);
            return;
        }
        ThreadPool.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                // An empty stored md5 skips verification entirely and goes straight to install.
                String checkValue = sp.getString(DOWNLOAD_MD5, "");
                String calValue = "";
                boolean error = false;
                if (!TextUtils.isEmpty(checkValue)) {
                    if (fileExists(path)) {
                        File file = new File(path);
                        if (file.isFile() && file.exists()) {
                            StringBuilder sb = new StringBuilder();
                            MessageDigest md;
                            FileInputStream in = null;
                            byte buffer[] = new byte[8192];
                            int len;
                            try {
                                // Hashes in 8 KB chunks. Any exception leaves sb partly filled or
                                // empty, so the comparison below fails.
                                md = MessageDigest.getInstance("MD5");
                                in = new FileInputStream(file);
                                while ((len = in.read(buffer)) != -1) {
                                    md.update(buffer, 0, len);
                                }
                                byte[] bytes = md.digest();
                                // Each byte becomes two lowercase hex digits, zero-padded (0x0A
                                // gives "0a"), making 32 characters that are compared
                                // case-sensitively with the stored value.
                                for (byte b : bytes) {
                                    String str = Integer.toHexString(b & 0xFF);
                                    if (str.length() == 1) {
                                        sb.append("0");
                                    }
                                    sb.append(str);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                if (in != null) {
                                    try {
                                        in.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            calValue = sb.toString();
                        }
                        LogUtil.log("install,  checked md5: " + checkValue + ", cal md5: " + calValue);
                        // The flag becomes true only when the computed digest equals the stored
                        // one, and only then does install go ahead.
                        if (!TextUtils.isEmpty(checkValue) && checkValue.equals(calValue)) {
                            error = true;
                        }
                    }
                    // Reached with the flag false when the digests differ or the file has
                    // vanished; removing the task makes the next handleDownload start over.
                    if (!error) {
                        // If md5 check failed, remove download task and will download again.
                        Log.e("UpgradeManager", "MD5 check failed.");
                        downloadManager.remove(downloadId);
                        return;
                    }
                }
                if (silent) {
                    installPackageSilently(context, path);
                } else {
                    openDownloadedFile(context, downloadId);
                }
            }
        });
    }

    /**
     * 分API实现静默安装。
     *
     * @param packagePath apk文件路径
     */
    public final void installPackageSilently(Context context, String packagePath) {
        // API 28 and up uses a PackageInstaller session, 23 and below the reflective
        // installPackage, and 24 to 27 the reflective installPackageAsUser.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            installPackageSession(context, packagePath);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            install23(context, packagePath);
        } else {
            install24(context, packagePath);
        }
    }
    /******
     * Android9静默安装方法  执行系统权限
     *****/
    private void installPackageSession(Context context, String packagePath) {
        // Streams the APK into a full-install session as base.apk, fsyncs it, then reopens the
        // session and commits it with a broadcast to InstallResultReceiver, which receives the
        // outcome asynchronously. A copy failure abandons the session. If createSession fails,
        // sessionId stays -1 and nothing happens. Unlike the reflective paths, this path does not
        // fall back to the viewer intent.
        LogUtil.log("installPackageSession");
        File apkFile = new File(packagePath);
        PackageManager manager = context.getPackageManager();
        PackageInstaller packageInstaller = manager.getPackageInstaller();

        boolean success = false;
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(
                PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        // The declared size lets the installer reserve space before the write.
        params.setSize(apkFile.length());

        int sessionId = -1;
        try {
            sessionId = packageInstaller.createSession(params);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (sessionId != -1) {
            PackageInstaller.Session session = null;
            OutputStream out = null;
            InputStream in = null;
            try {
                LogUtil.log("copyInstallFile apkFilePath: " + packagePath);
                File file = new File(packagePath);
                session = packageInstaller.openSession(sessionId);
                out = session.openWrite(BASE_APK_FILE, 0, file.length());
                in = new FileInputStream(file);
                int cnt;
                byte[] buffer = new byte[65536];
                while ((cnt = in.read(buffer)) != -1) {
                    out.write(buffer, 0, cnt);
                }
                // fsync ensures the written bytes are persisted before commit reads them.
                session.fsync(out);
                success = true;
            } catch (IOException e) {
                e.printStackTrace();
                packageInstaller.abandonSession(sessionId);
            } finally {
                TypefaceCompatUtil.closeQuietly(out);
                TypefaceCompatUtil.closeQuietly(in);
                TypefaceCompatUtil.closeQuietly(session);
            }
            LogUtil.log("copyInstallFile : " + success);
            if (success) {
                // 执行安装
                try {
                    LogUtil.log("execInstallCommand");
                    // The first Session handle was closed in the finally block, so a fresh one is
                    // opened to commit; the session id stays valid until it is committed or
                    // abandoned.
                    session = packageInstaller.openSession(sessionId);
                    Intent intent = new Intent(context, InstallResultReceiver.class);
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                            BROADCAST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    session.commit(pendingIntent.getIntentSender());
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    TypefaceCompatUtil.closeQuietly(session);
                }
            }
        }

    }

    /**
     * Calls PackageManager.installPackage(Uri, observer, int, String) through reflection, because
     * the public SDK does not expose it; the lookup must match these exact parameter types. Any
     * failure, such as a missing method or a denied call, falls back to openDownloadedFile with
     * the stored id.
     */
    private void install23(Context context, String packagePath) {
        String packageName = context.getPackageName();

        String filePath = packagePath;

        File file = new File(filePath);

        PackageManager packageManager = context.getPackageManager();

        Uri apkUri = Uri.fromFile(file);
        int installFlags = 64;
        Method install = null;
        try {
            install = packageManager.getClass().getMethod("installPackage",
                    new Class<?>[] {Uri.class, PackageInstallObserver.class, int.class, String.class});
            // InstallCallback does not act on results, so success is not reported here.
            install.invoke(packageManager, apkUri, new InstallCallback(this),
                    installFlags, packageName);
        } catch (Exception e) {
            Log.e("UpgradeManager", "Silently install failed: " + e.getMessage());
            e.printStackTrace();
            openDownloadedFile(context, getDownloadId(context));
        }
    }

    /**
     * Gets the package manager object from ActivityThread.getPackageManager and invokes
     * installPackageAsUser reflectively, resolving both signatures by name through
     * findParameterTypes. Any failure falls back to the viewer intent.
     */
    private void install24(Context context,String packagePath) {
        try {
            // Reach the hidden package manager through ActivityThread via reflection.
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method getPackageManager = activityThread.getMethod("getPackageManager",
                    findParameterTypes(activityThread, "getPackageManager"));
            Object iPackageManager = getPackageManager.invoke(activityThread);
            Class<?> iPackageManagerOnj = iPackageManager.getClass();
            Method installPackageAsUser = iPackageManagerOnj.getMethod("installPackageAsUser",
                    findParameterTypes(iPackageManagerOnj, "installPackageAsUser"));
            // Arguments are matched to the resolved signature by position; if the platform's
            // parameter list differs, invoke throws and the fallback runs.
            installPackageAsUser.invoke(iPackageManager, packagePath, null,
                    64, context.getPackageName(), Binder.getCallingUid()/100000);
        } catch (Exception e) {
            Log.e("UpgradeManager", "Silently installPackageAsUser failed: " + e.getMessage());
            e.printStackTrace();
            openDownloadedFile(context, getDownloadId(context));
        }

    }

    /**
     * Returns the parameter types of the last public method with that name in getMethods order, or
     * null if there is none. With overloads, the one chosen depends on that order. getMethod
     * treats a null parameter array as no parameters.
     */
    public final Class<?>[] findParameterTypes(Class<?> cls, String methodName){
        final Method[] method = cls.getMethods();
        Class<?>[] types = null;
        for(int i = 0; i < method.length; i++){
            if(method[i].getName().equals(methodName)){
                types = method[i].getParameterTypes();
            }
        }
        return types;
    }

    /**
     * Returns the row's DownloadManager status constant, or -1 when the id has no row, for example
     * after the task was removed.
     */
    public int getDownloadStatus(Context context, long downloadId) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor != null && cursor.moveToFirst()) {
            try {
                int statusIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS);
                return cursor.getInt(statusIndex);
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return -1;
    }

    /**
     * Reads bytes so far, total bytes and status for the stored id; the defaults {-1, -1, 0} stand
     * in when there is no row. An active download with a negative total returns "0". Otherwise it
     * returns a percentage: 2,500,000 of 10,000,000 bytes gives 25%, and downloaded bytes above
     * the total give 100%. Failed and successful map to their own strings; anything else,
     * including status 0 from a missing row, shows the generic downloading text.
     */
    public String getDownloadProgressText(Context context) {
        int arr[] = {-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(getDownloadId(context));
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        Cursor cursor = null;
        try {
            cursor = this.downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                arr[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                arr[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                arr[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        int status = arr[2];
        if (isDownloadingStatus(status)) {
            String pecentNum = "0";
            if (arr[1] < 0) {
                return pecentNum;
            } else {
                return context.getString(R.string.downloading_percent, new StringBuilder(16)
                        .append(arr[0] > 0 && arr[1] > 0 ? (arr[0] > arr[1] ? 100 : (int)(((double)arr[0] / (double)arr[1]) * 100.0D)) : 0).append("%").toString());
            }
        }

        if (DownloadManager.STATUS_FAILED == status) {
            return context.getString(R.string.download_fail);
        }

        if (DownloadManager.STATUS_SUCCESSFUL == status){
            return context.getString(R.string.download_success);
        }

        return context.getString(R.string.downloading);
    }

    /**
     * The three non-terminal states; handleDownload checks the same set inline.
     */
    public boolean isDownloadingStatus(int status) {
        return DownloadManager.STATUS_PAUSED == status
                || DownloadManager.STATUS_RUNNING == status
                || DownloadManager.STATUS_PENDING == status;
    }
}
