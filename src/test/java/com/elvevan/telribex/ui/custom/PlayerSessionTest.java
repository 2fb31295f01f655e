package com.elvevan.telribex.ui.custom;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.di.base.PermissionConstants;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.ui.phone.PhoneFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * A cloud-phone session on the player screen, entered as a user would (for the media jobs).
 */
public abstract class PlayerSessionTest extends BackendTest {

    protected static final String USER = "13800000111";
    /** The phone the user enters. */
    protected String phoneId;

    /** Signs in, gives the user a phone and enters it from the Phone tab, as a user would. */
    protected ActivityController<CustomUiPlayerActivity> enterPhone() throws Exception {
        signIn(USER);
        phoneId = backend.givePhone(USER, "Work phone", 30);
        shadowOf(app).grantPermissions(PermissionConstants.PERMISSIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PhoneFragment phone = (PhoneFragment) main.fragments.get(1);
        RecyclerView pages = (RecyclerView) phone.viewPager2.getChildAt(0);
        waitFor(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).findViewById(R.id.enter_device_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Intent intent = nextStarted(CustomUiPlayerActivity.class);
        ActivityController<CustomUiPlayerActivity> player = Robolectric.buildActivity(CustomUiPlayerActivity.class, intent).setup();
        allowPlayerPermissions();
        return player;
    }

}
