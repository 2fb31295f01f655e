package com.elvevan.telribex.ui.admin;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.admin.detail.DeviceDetailActivity;
import com.elvevan.telribex.ui.admin.detail.DeviceDetailFragment;
import com.elvevan.telribex.ui.admin.device.DeviceListActivity;
import com.elvevan.telribex.ui.admin.device.DeviceListFragment;
import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.ui.phone.PhoneFragment;

import app.di.base.PermissionConstants;
import app.di.base.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device list lists the user's phones; a phone's detail locks it, and the Phone tab then asks
 * for the device-admin password before entering it.
 */
public class DeviceListActivityTest extends BackendTest {

    @Test
    public void lockingAPhoneMakesThePhoneTabAskForThePassword() throws Exception {
        signIn("13800000004");
        String phoneId = backend.givePhone("13800000004", "Game phone", 30);
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        DeviceListFragment listFragment = list.fragment;
        waitFor(() -> listFragment.adapter != null && listFragment.recyclerView.getChildCount() == 1);
        RecyclerView.ViewHolder row = listFragment.recyclerView.findViewHolderForAdapterPosition(0);
        row.itemView.performClick();
        Intent detailIntent = nextStarted(DeviceDetailActivity.class);
        assertEquals(phoneId, detailIntent.getStringExtra("phone_id"));

        DeviceDetailActivity detail = Robolectric.buildActivity(DeviceDetailActivity.class, detailIntent).setup().get();
        DeviceDetailFragment detailFragment = detail.fragment;
        shadowOf(Looper.getMainLooper()).idle();
        detailFragment.lockCb.performClick();
        waitFor(() -> backend.cloudPhone(phoneId).lockStatus == 1);

        new PreferenceHelper(app).putBoolean("not_first_play_cloud_phone", true);
        shadowOf(app).grantPermissions(PermissionConstants.PERMISSIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PhoneFragment phone = (PhoneFragment) main.fragments.get(1);
        RecyclerView pages = (RecyclerView) phone.viewPager2.getChildAt(0);
        waitFor(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).findViewById(R.id.enter_device_bt).performClick();
        waitFor(() -> phone.adminDialog != null && phone.adminDialog.isShowing());
    }
}
