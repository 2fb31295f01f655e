package com.huawei.cloud.tvsdk;

import android.content.Intent;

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
}
