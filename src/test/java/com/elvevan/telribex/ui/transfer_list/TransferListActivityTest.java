package com.elvevan.telribex.ui.transfer_list;

import android.content.Intent;
import android.view.View;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.R;

import com.blankj.utilcode.util.SPUtils;
import com.elvevan.telribex.info.AppUploadInfoBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/**
 * The transfer list's records tab lists the user's uploaded apps; tapping one installs it on the
 * phone the list was opened for. A failed upload in the uploading tab can be cancelled.
 */
public class TransferListActivityTest extends BackendTest {

    @Test
    public void anUploadedAppInstallsFromTheRecords() throws Exception {
        signIn("13800000032");
        String phoneId = backend.givePhone("13800000032", "App phone", 30);
        backend.addUploadedApp("13800000032", "Notes", "org.example.notes", "3", "https://obs.example/notes.apk");
        Intent intent = new Intent(app, TransferListActivity.class).putExtra("deviceId", phoneId);
        TransferListActivity transfers = Robolectric.buildActivity(TransferListActivity.class, intent).setup().get();

        ((View) transfers.tabLayout.getChildAt(1)).performClick();
        TransferedRecordFragment records = transfers.transferedRecordFragment;
        waitFor(() -> records.recyclerView.getChildCount() == 1);
        View row = records.recyclerView.getChildAt(0);
        assertEquals("Notes", ((android.widget.TextView) row.findViewById(R.id.tv_record_name)).getText().toString());
        row.findViewById(R.id.tv_record_install).performClick();
        waitFor(() -> backend.cloudPhone(phoneId).installedApps.contains("org.example.notes"));
        waitFor(() -> showedToastView("已经开始安装，请稍后进入云机查看"));
    }

    @Test
    public void loadingMoreRecordsAppendsTheNextPage() throws Exception {
        // Loading the next page of records keeps the first page and adds the next one after it.
        signIn("13800000034");
        String phoneId = backend.givePhone("13800000034", "App phone", 30);
        for (int i = 1; i <= 11; i++) {
            backend.addUploadedApp("13800000034", "App " + i, "org.example.app" + i, "1", "https://obs.example/app" + i + ".apk");
        }
        Intent intent = new Intent(app, TransferListActivity.class).putExtra("deviceId", phoneId);
        TransferListActivity transfers = Robolectric.buildActivity(TransferListActivity.class, intent).setup().get();

        ((View) transfers.tabLayout.getChildAt(1)).performClick();
        TransferedRecordFragment records = transfers.transferedRecordFragment;
        waitFor(() -> records.adapter.getItemCount() == 10);
        records.onLoadMore(records.refreshLayout);
        waitFor(() -> records.adapter.getItemCount() != 10);
        assertEquals(11, records.adapter.getItemCount());
        assertEquals("App 11", records.adapter.records.get(10).getAppName());
    }

    @Test
    public void aFailedUploadShowsItsErrorAndCancelsFromTheQueue() throws Exception {
        signIn("13800000033");
        String phoneId = backend.givePhone("13800000033", "App phone", 30);
        AppUploadInfoBean gone = new AppUploadInfoBean("/no/such.apk", null, "Gone", "1.0", "1", "org.example.gone",
                10L, "10 B", true, 0);
        SPUtils.getInstance().put("upLoadingList", new Gson().toJson(Collections.singletonList(gone)));
        Intent intent = new Intent(app, TransferListActivity.class).putExtra("deviceId", phoneId);
        TransferListActivity transfers = Robolectric.buildActivity(TransferListActivity.class, intent).setup().get();

        TransferingFragment uploading = transfers.transferingFragment;
        waitFor(() -> uploading.recyclerView.getChildCount() == 1);
        View row = uploading.recyclerView.getChildAt(0);
        waitFor(() -> app.getString(R.string.upload_failed).equals(
                ((android.widget.TextView) row.findViewById(R.id.size_error)).getText().toString()));
        row.findViewById(R.id.action_button).performClick();
        transfers.findViewById(R.id.md_action_neutral).performClick();
        assertEquals(0, uploading.uploadList.size());
        assertEquals("[]", SPUtils.getInstance().getString("upLoadingList"));
        assertEquals(0, backend.cloudPhone(phoneId).installedApps.size());
    }
}
