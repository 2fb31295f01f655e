package com.elvevan.telribex.ui.phone;

import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.ui.my.about.AboutActivity;
import com.elvevan.upgrade.bean.UpdateInfoBean;

import app.upgrade.AppUpgradeManager;
import app.upgrade.UpgradeFacade;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadow.api.Shadow.extract;

/**
 * The app upgrade: version/update names a newer package, the download is enqueued, and the
 * DOWNLOAD_COMPLETE broadcast opens the system installer for a package whose md5 holds.
 */
public class AppUpgradeTest extends BackendTest {
    private static final byte[] APK = "a newer TelriBex package".getBytes();
    private DownloadManager downloads;

    @Before
    public void installerOnTheDevice() throws Exception {
        downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ComponentName installer = new ComponentName("com.android.packageinstaller", "InstallStart");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(installer);
        IntentFilter apk = new IntentFilter(Intent.ACTION_VIEW);
        apk.addCategory(Intent.CATEGORY_DEFAULT);
        apk.addDataType("application/vnd.android.package-archive");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(installer, apk);
    }

    @Test
    public void aForcedNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        backend.setLatestVersion("99.0.0", 990000, "Must update", backend.baseUrl() + "pages/app.apk", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PhoneFragment phone = (PhoneFragment) main.fragments.get(1);
        waitFor(() -> phone.updateDialog.isShowing());
        phone.updateDialog.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue("a forced update can't be dismissed", phone.updateDialog.isShowing() && phone.forceUpdate);
        phone.updateDialog.findViewById(R.id.confirm).performClick();
        Intent install = completeDownload();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aPackageWhoseMd5MatchesIsInstalled() throws Exception {
        update(md5Hex());
        assertEquals(Intent.ACTION_VIEW, completeDownload().getAction());
    }

    @Test
    public void aPackageWhoseMd5DiffersIsNotInstalledAndItsDownloadDropped() throws Exception {
        update("00000000000000000000000000000000");
        long id = AppUpgradeManager.getDownloadId(app);
        finishDownload(id);
        waitFor(() -> downloads.query(new DownloadManager.Query().setFilterById(id)).getCount() == 0);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theSameVersionIsUpToDate() throws Exception {
        signIn("13800000141");
        backend.setLatestVersion("1.0.0", 1, "Same", backend.baseUrl() + "pages/app.apk", false);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.rl_check_version).performClick();
        String upToDate = about.getString(R.string.no_new_version);
        waitFor(() -> ShadowToast.showedToast(upToDate));
    }

    /** The upgrade module's own entry, with the md5 its UpdateInfoBean carries. */
    private void update(String md5) {
        UpdateInfoBean info = new UpdateInfoBean();
        info.url = backend.baseUrl() + "pages/app.apk";
        info.apkName = "TelriBex.apk";
        info.versionCode = 990000;
        info.md5 = md5;
        UpgradeFacade.SingletonHolder.INSTANCE.startUpdate(app, info, false);
    }

    /** What the system does when the enqueued download ends, and the activity it then opens. */
    private Intent completeDownload() throws Exception {
        finishDownload(AppUpgradeManager.getDownloadId(app));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private void finishDownload(long id) throws Exception {
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        ShadowDownloadManager.ShadowRequest shadow = extract(request);
        Files.write(new File(shadow.getDestination().getPath()).toPath(), APK);
        shadow.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        ShadowLooper.idleMainLooper();
    }

    private static String md5Hex() throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(APK)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
