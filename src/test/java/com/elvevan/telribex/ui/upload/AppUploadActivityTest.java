package com.elvevan.telribex.ui.upload;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.ui.phone.PhoneFragment;
import com.elvevan.telribex.ui.transfer_list.TransferListActivity;
import com.elvevan.telribex.ui.transfer_list.TransferedRecordFragment;
import com.elvevan.telribex.widget.MixTextProgressBar;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A phone's "add app" opens the installed-apps grid; the chosen app is uploaded to OBS from the
 * transfer list, recorded and installed on the phone, and shows in the upload records.
 */
public class AppUploadActivityTest extends BackendTest {

    @Test
    public void aChosenAppIsUploadedRecordedAndInstalled() throws Exception {
        byte[] apk = "apk bytes".getBytes();
        File apkFile = File.createTempFile("notes", ".apk");
        Files.write(apkFile.toPath(), apk);
        PackageInfo notes = new PackageInfo();
        notes.packageName = "org.example.notes";
        notes.versionName = "1.2";
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        notes.applicationInfo.sourceDir = apkFile.getPath();
        shadowOf(app.getPackageManager()).installPackage(notes);

        signIn("13800000031");
        String phoneId = backend.givePhone("13800000031", "App phone", 30);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PhoneFragment phone = (PhoneFragment) main.fragments.get(1);
        RecyclerView pages = (RecyclerView) phone.viewPager2.getChildAt(0);
        waitFor(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).findViewById(R.id.more).performClick();
        phone.bottomDialog.findViewById(R.id.device_add_app).performClick();
        Intent uploadIntent = nextStarted(AppUploadActivity.class);

        AppUploadFragment grid = Robolectric.buildActivity(AppUploadActivity.class, uploadIntent).setup().get().appUploadFragment;
        waitFor(() -> grid.mRecyclerView.getChildCount() == 1);
        grid.mRecyclerView.getChildAt(0).performClick();
        grid.btnUpload.performClick();
        Intent transferIntent = nextStarted(TransferListActivity.class);

        TransferListActivity transfers = Robolectric.buildActivity(TransferListActivity.class, transferIntent).setup().get();
        waitFor(() -> backend.cloudPhone(phoneId).installedApps.contains("org.example.notes"));
        File stored = new File(System.getProperty("java.io.tmpdir"), "obs-standin/telribex-apps/apps/" + phoneId
                + "/org.example.notes_0.apk");
        assertArrayEquals(apk, Files.readAllBytes(stored.toPath()));
        // Once recorded, the row shows the upload done and leaves the uploading list.
        MixTextProgressBar row = transfers.transferingFragment.recyclerView.getChildAt(0).findViewById(R.id.upload_process);
        waitFor(() -> row.getProgress() == 100);
        waitFor(() -> "[]".equals(SPUtils.getInstance().getString("upLoadingList")));

        ((View) transfers.tabLayout.getChildAt(1)).performClick();
        TransferedRecordFragment records = transfers.transferedRecordFragment;
        waitFor(() -> records.recyclerView.getChildCount() == 1);
        assertEquals("org.example.notes", records.records.get(0).getPkg());
    }
}
