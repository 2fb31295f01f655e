/*
 * Installs a downloaded APK in the background, choosing the route by Android release. Android 9
 * and later stream the file through a PackageInstaller session. Android 6 and earlier, and Android
 * 7 and 8, call hidden package-manager install methods through reflection. If reflection fails,
 * the system installer screen is opened as a fallback. The intent carries "apk_path", a file path,
 * and "uri_from_down_id", a URI string used only by that fallback. IntentService handles intents
 * one at a time on a worker thread, so the blocking file copy runs off the main thread.
 */
package com.elvevan.upgrade.service;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.util.Log;

import androidx.core.graphics.TypefaceCompatUtil;

import com.elvevan.upgrade.receiver.InstallResultReceiver;

import app.upgrade.core.log.UpgradeLog;
import app.upgrade.core.observer.InstallObserver;

import stub.content.pm.IPackageInstallObserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

/**
 * 安装apk的服务
 */
public class InstallApkService extends IntentService {

    public Uri downloadUri;

    public InstallApkService() {
        super("InstallApkService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        UpgradeLog.log("onHandleIntent");
        String apkFilePath = intent.getStringExtra("apk_path");
        UpgradeLog.log("onHandleIntent" + apkFilePath);
        // Parsed before branching so every fallback below can reach it; it is overwritten by each
        // new intent.
        downloadUri = Uri.parse(intent.getStringExtra("uri_from_down_id"));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            installWithSession(apkFilePath);
        } else {
            // Android 6.0 and earlier go here; Android 7 and 8 fall to the else branch.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                File apk = new File(apkFilePath);
                PackageManager packageManager = getPackageManager();
                // 参数类型
                Class<?>[] parameterTypes = {Uri.class, IPackageInstallObserver.class, int.class, String.class};
                try {
                    Class<?> aClass = packageManager.getClass();
                    Method method = aClass.getMethod("installPackage", parameterTypes);
                    method.invoke(packageManager, Uri.fromFile(apk), new InstallObserver(InstallApkService.this), 64, getPackageName());
                } catch (Exception e) {
                    startInstallActivity(downloadUri);
                    e.printStackTrace();
                }
            } else {
                // android版本大于6.0使用隐藏的api；
                UpgradeLog.log("3" + Build.VERSION.SDK_INT);
                try {
                    // getPackageManager on ActivityThread is static, so the class object passed as
                    // receiver is ignored. The call returns the package manager service's binder
                    // interface.
                    Class<?> activityThread = Class.forName("android.app.ActivityThread");
                    // PMS的binder接口
                    Method currentActivityThread = activityThread.getMethod("getPackageManager", findParameterTypes(activityThread, "getPackageManager"));
                    Object packageManager = currentActivityThread.invoke(activityThread);
                    Class<?> pmServiceClass = packageManager.getClass();
                    Method installPackage = pmServiceClass.getMethod(
                            "installPackageAsUser", findParameterTypes(pmServiceClass, "installPackageAsUser"));
                    // uid = Android为每个应用程序所分配的独一无二的id（/data/system/packages.list文件内）；以后台服务或广播接收器的形式在应用程序中运行时，uid将传递给您的代码。
                    int userId = (int) Binder.getCallingUid() / 100000;
                    // This route passes the file path as a String, not a Uri.
                    installPackage.invoke(packageManager, apkFilePath, null, 64, getPackageName(),
                            userId);
                } catch (Exception e) {
                    UpgradeLog.log("installPackageAsUser exception!");
                    e.printStackTrace();
                    startInstallActivity(downloadUri);
                }
            }
        }
    }

    /**
     * Creates a session sized to the file, streams the file into the entry "base.apk", syncs it,
     * and closes the handles. It then reopens the session by id and commits with an IntentSender
     * aimed at InstallResultReceiver. A failure before commit returns quietly with no
     * installer-screen fallback.
     */
    public void installWithSession(String apkFilePath) {
        Log.e("UpgradeManager", "installPackageSession apkFilePath:" + apkFilePath);
        File file = new File(apkFilePath);
        PackageInstaller packageInstaller = this.getPackageManager().getPackageInstaller();

        PackageInstaller.Session session = null;
        PackageInstaller.SessionParams params;
        params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setSize(file.length());
        // Stays -1 when createSession throws, which stops the install below.
        int sessionId = -1;
        try {
            sessionId = packageInstaller.createSession(params);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (sessionId == -1) {
            return;
        }

        boolean copyInstallFile = false;

        OutputStream out = null;
        InputStream in = null;
        try {
            File file2 = new File(apkFilePath);
            session = packageInstaller.openSession(sessionId);
            out = session.openWrite("base.apk", 0, file2.length());
            in = new FileInputStream(file2);
            int c;
            // Copies in 64 KiB chunks until read returns -1 at end of file.
            byte[] buffer = new byte[65536];
            while ((c = in.read(buffer)) != -1) {
                out.write(buffer, 0, c);
            }
            // copyInstallFile is set only after fsync succeeds, so the commit happens only when
            // all bytes are written and synced.
            session.fsync(out);
            copyInstallFile = true;

        } catch (IOException e ) {
            e.printStackTrace();
        } finally {
            TypefaceCompatUtil.closeQuietly(out);
            TypefaceCompatUtil.closeQuietly(in);

            // Closing drops only this handle; the session remains under sessionId and is reopened
            // below for the commit.
            TypefaceCompatUtil.closeQuietly(session);
        }

        UpgradeLog.log("copyInstallFile : " + copyInstallFile);
        if (copyInstallFile) {
            PackageInstaller.Session session2 = null;
            try {
                UpgradeLog.log("execInstallCommand");
                session2 = packageInstaller.openSession(sessionId);
                Intent resultIntent = new Intent(this, InstallResultReceiver.class);
                // A fixed request code with FLAG_UPDATE_CURRENT makes every install reuse the same
                // PendingIntent.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1,
                        resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                IntentSender statusReceiver = pendingIntent.getIntentSender();
                session2.commit(statusReceiver);
                UpgradeLog.log("execInstallCommand end!");

            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                TypefaceCompatUtil.closeQuietly(session2);
            }
        }
    }

    // 获取到方法的所有参数类型
    public final Class<?>[] findParameterTypes(Class<?> cls, String methodName) {
        // Scans public methods, including inherited ones. With overloads, the last match in array
        // order wins. The result is null when no method has the name.
        Method[] methods = cls.getMethods();
        Class<?>[] parameterTypes = null;
        for (int i = 0; i < methods.length; i++) {
            Method method = methods[i];
            String name = method.getName();
            if (name.equals(methodName)) {
                parameterTypes = methods[i].getParameterTypes();
            }
        }
        return parameterTypes;
    }

    // 启动系统安装apk的activity来安装应用
    public final void startInstallActivity(Uri uri) {
        // A null uri only logs an error, so the install is abandoned without a user prompt.
        if (uri != null) {
            // 调用系统安装apk的activity
            Intent serviceIntent = new Intent(Intent.ACTION_VIEW);
            serviceIntent.setDataAndType(uri, "application/vnd.android.package-archive");
            // From Android 7.0, the installer app needs an explicit read grant to open the URI.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //Android7.0以上要授予权限
                serviceIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // Needed because the activity is started from a service context rather than an
            // activity.
            serviceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(serviceIntent);
        } else {
            Log.e("UpgradeManager", "install apk error! uri is null!");
        }
    }
}
