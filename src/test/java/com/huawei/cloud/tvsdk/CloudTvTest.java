package com.huawei.cloud.tvsdk;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.my.MyFragment;
import com.huawei.cloud.tvsdk.ui.activity.MainActivity;

import org.robolectric.Robolectric;

/** The Cloud TV SDK's screens, reached as a user reaches them: from the My tab's Cloud TV entry. */
public abstract class CloudTvTest extends BackendTest {

    /** Taps Cloud TV on the My tab (signed in); returns the SDK's home once its families and devices are in. */
    protected MainActivity openCloudTv() throws Exception {
        com.elvevan.telribex.ui.main.MainActivity main =
                Robolectric.buildActivity(com.elvevan.telribex.ui.main.MainActivity.class).setup().get();
        main.mTabLayout.getChildAt(2).performClick();
        MyFragment my = (MyFragment) main.fragments.get(2);
        my.getView().findViewById(R.id.logout_rl).performClick();
        Intent intent = nextStarted(MainActivity.class);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> home.mFragments.size() == 2 || home.mLoadFailedVs != null);
        return home;
    }

    /** Taps a row of a list in a popup (laid out on a phone-sized screen first), once the list has it. */
    protected static void tapRow(PopupWindow popup, int listId, int row) throws InterruptedException {
        View content = popup.getContentView();
        RecyclerView list = content.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > row);
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        list.getChildAt(row).performClick();
    }

    /** The SDK's buttons ignore a second tap within 500 ms (NoDoubleClickListener), as a user's double tap. */
    protected static void pauseBeforeTappingAgain() throws InterruptedException {
        Thread.sleep(600);
    }
}
