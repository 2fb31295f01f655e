package com.huawei.cloud.tvsdk.ui.activity;

import com.huawei.cloud.tvsdk.CloudTvTest;
import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.manager.CloudTvSDK;
import com.huawei.cloud.tvsdk.manager.SdkAccountManager;
import com.huawei.cloud.tvsdk.util.CacheUtil;

import host.FamilyEndpoints;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The Cloud TV home hub, opened from the My tab: the user's families (newest first) and the
 * current family's devices; switching family; logging out of the SDK.
 */
public class MainActivityTest extends CloudTvTest {

    @Test
    public void homeListsFamiliesNewestFirstSwitchesFamilyAndLogoutClears() throws Exception {
        signIn("13800000021");
        long older = backend.families.addFamily("13800000021", "Old home");
        long newer = backend.families.addFamily("13800000021", "New home");
        backend.families.addFamilyDevice(older, FamilyEndpoints.BOX, "Bedroom TV", "box-2", "ch-2");
        backend.families.addFamilyDevice(newer, FamilyEndpoints.BOX, "Living room TV", "box-1", "ch-1");

        MainActivity home = openCloudTv();
        assertEquals(newer, home.mCurrentFamily.id);
        assertEquals("New home", home.mSdkTitleBar.mFamilyTv.getText().toString());
        assertEquals("Living room TV", CacheUtil.getInstance().getCacheDeviceList().get(0).deviceName);

        home.findViewById(R.id.ll_main_title_left).performClick();
        tapRow(home.mChangePopupWindow, R.id.rv_family, 1);
        home.mChangePopupWindow.getContentView().findViewById(R.id.tv_change_btn).performClick();
        waitFor(() -> home.mCurrentFamily.id == older && !CacheUtil.getInstance().getCacheDeviceList().isEmpty()
                && "Bedroom TV".equals(CacheUtil.getInstance().getCacheDeviceList().get(0).deviceName));

        CloudTvSDK.getInstance().logout();
        assertNull(SdkAccountManager.getUserInfo());
        assertNull(CacheUtil.getCacheFamily());
    }
}
