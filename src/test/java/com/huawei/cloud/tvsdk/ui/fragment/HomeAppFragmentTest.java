package com.huawei.cloud.tvsdk.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cmcc.nettysdk.bean.NettyNoticeTypeEnum;
import com.google.gson.JsonObject;
import com.huawei.cloud.tvsdk.CloudTvTest;
import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.netty.NettyApi;
import com.huawei.cloud.tvsdk.ui.activity.MainActivity;

import host.FamilyEndpoints;
import host.PushServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * The home tab: the apps of a TV box that is online, and starting one on the box (the box's
 * answer, or the timeout when it gives none).
 */
public class HomeAppFragmentTest extends CloudTvTest {

    @Test
    public void onlineBoxListsItsAppsAndStartsOneOrTimesOut() throws Exception {
        signIn("13800000024");
        long family = backend.families.addFamily("13800000024", "Home");
        String boxId = backend.families.addFamilyDevice(family, FamilyEndpoints.BOX, "Living room TV", "box-user-1", "ch-1");
        backend.tv.addBoxApp("ch-1", "Karaoke", "com.example.karaoke");
        PushServer.Peer box = push.connectBox("box-user-1", "ch-1", boxId);

        MainActivity hub = openCloudTv();
        HomeFragment home = (HomeFragment) hub.mFragments.get(0);
        waitFor(() -> home.mFragments.size() == 1);
        HomeAppFragment apps = (HomeAppFragment) home.mFragments.get(0);
        waitFor(() -> apps.mAdapter != null && apps.mAdapter.getItemCount() == 1);

        tapApp(apps);
        waitFor(() -> !box.received.isEmpty() && NettyApi.getInstance().mLaunchAppListener != null);
        assertEquals("com.example.karaoke",
                box.received.get(0).getAsJsonObject("data").get("appPackageName").getAsString());
        // The TV's user accepts: the box's feedback reaches the phone.
        JsonObject accepted = new JsonObject();
        accepted.addProperty("access", 1);
        push.notify("13800000024", NettyNoticeTypeEnum.TYPE_FEEDBACK_FROM_LAUNCH_TV_BOX_APP.getValue(), accepted);
        String started = hub.getString(R.string.txt_launch_box_app_success, "Karaoke");
        waitFor(() -> ShadowToast.showedToast(started));

        pauseBeforeTappingAgain();
        tapApp(apps);
        String noAnswer = hub.getString(R.string.txt_launch_no_response);
        waitFor(() -> ShadowToast.showedToast(noAnswer));
    }

    private static void tapApp(HomeAppFragment apps) {
        RecyclerView list = apps.mRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
    }
}
