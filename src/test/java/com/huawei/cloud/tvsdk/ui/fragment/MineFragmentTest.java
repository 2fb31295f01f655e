package com.huawei.cloud.tvsdk.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.cloud.tvsdk.CloudTvTest;
import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.ui.activity.MainActivity;

import host.FamilyEndpoints;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The mine tab: the family's devices (loaded page by page), and the owner unbinding a member's device. */
public class MineFragmentTest extends CloudTvTest {

    @Test
    public void listsAllPagesOfDevicesAndTheOwnerUnbindsAMembersDevice() throws Exception {
        signIn("13800000025");
        long family = backend.families.addFamily("13800000025", "Home");
        backend.families.addFamilyMember(family, "13800000026");
        for (int i = 1; i <= 11; i++) {
            backend.families.addFamilyDevice(family, FamilyEndpoints.BOX, "TV " + i, "box-" + i, "ch-" + i);
        }
        backend.families.addFamilyDevice(family, FamilyEndpoints.PHONE, "Member's phone", "member", "member-ch");
        backend.families.family(family).devices.get(0).member = "13800000026";

        MainActivity hub = openCloudTv();
        hub.findViewById(R.id.iv_mine).performClick();
        MineFragment mine = (MineFragment) hub.mFragments.get(1);
        waitFor(() -> mine.mAdapter != null && mine.mAdapter.getItemCount() == 12);

        RecyclerView list = mine.mRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View unbind = list.getChildAt(0).findViewById(R.id.tv_device_btn);
        assertEquals(View.VISIBLE, unbind.getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_device_btn).getVisibility());
        unbind.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> mine.mAdapter.getItemCount() == 11);
        assertFalse(backend.families.family(family).members.contains("13800000026"));
        assertEquals(11, backend.families.family(family).devices.size());
    }
}
