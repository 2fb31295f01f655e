package com.elvevan.telribex.ui.transfer_list;

import android.content.Intent;
import android.view.View;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/**
 * The transfer list's records tab lists the user's uploaded apps; tapping one installs it on the
 * phone the list was opened for.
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
    }
}
