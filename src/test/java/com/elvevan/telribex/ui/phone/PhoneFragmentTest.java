package com.elvevan.telribex.ui.phone;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.devices.list.DevicePresenter;
import app.di.base.PermissionConstants;
import app.di.base.PreferenceHelper;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.custom.CustomUiPlayerActivity;
import com.elvevan.telribex.ui.login.LoginActivity;
import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.ui.tryplay.TryPlayActivity;

import host.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Phone tab's jobs on a signed-in user's cloud phone: rename, reboot, factory reset, root,
 * entering the phone (also past its lock password), an expired sign-in, no network, and the empty
 * page (with try-play) of a user without a phone. One signIn per test works: see BackendTest.stopBackend.
 */
public class PhoneFragmentTest extends BackendTest {

    private static final String USER = "13800000021";
    private PhoneFragment phone;
    private String phoneId;
    /** The device-admin password the phone is locked with before the tab opens; null: unlocked. */
    private String lockPassword;


    /** Signs in, gives the user a phone and returns its page on the Phone tab. */
    private View phonePage() throws Exception {
        signIn(USER);
        phoneId = backend.givePhone(USER, "Work phone", 30);
        if (lockPassword != null) {
            backend.lockPhone(phoneId, lockPassword);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        phone = (PhoneFragment) main.fragments.get(1);
        RecyclerView pages = (RecyclerView) phone.viewPager2.getChildAt(0);
        waitFor(() -> pages.getChildCount() > 0);
        return pages.getChildAt(0);
    }

    /** Opens the page's bottom sheet and taps one of its actions. */
    private void deviceAction(int actionId) throws Exception {
        phonePage().findViewById(R.id.more).performClick();
        phone.bottomDialog.findViewById(actionId).performClick();
    }

    /**
     * Taps the confirm button of the dialog shown last, once it is drawn: a ButterKnife click on a
     * view not yet attached leaves ButterKnife's debounce off for the rest of the JVM.
     */
    private static void confirmLatestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void renameShowsTheNewName() throws Exception {
        deviceAction(R.id.device_rename);
        phone.changeNameDialog.mEdChangeName.setText("Game phone");
        confirmLatestDialog();
        waitFor(() -> {
            RecyclerView pages = (RecyclerView) phone.viewPager2.getChildAt(0);
            return pages.getChildCount() > 0 && "Game phone".contentEquals(
                    ((TextView) pages.getChildAt(0).findViewById(R.id.name)).getText());
        });
    }

    @Test
    public void rebootRestartsThePhone() throws Exception {
        deviceAction(R.id.device_reboot);
        long bootTime = backend.cloudPhone(phoneId).bootTime;
        Thread.sleep(5);
        confirmLatestDialog();
        waitFor(() -> backend.cloudPhone(phoneId).bootTime > bootTime);
    }

    @Test
    public void factoryResetWipesThePhone() throws Exception {
        deviceAction(R.id.device_reset);
        shadowOf(Looper.getMainLooper()).idle();
        TextView question = ShadowDialog.getLatestDialog().findViewById(R.id.txt_message);
        assertEquals("设备恢复出厂设置", question.getText().toString());
        confirmLatestDialog();
        waitFor(() -> backend.cloudPhone(phoneId).factoryResets == 1);
    }

    @Test
    public void rootTurnsRootOn() throws Exception {
        deviceAction(R.id.device_root);
        confirmLatestDialog();
        waitFor(() -> phone.confirmDialog != null && phone.confirmDialog.isShowing());
        confirmLatestDialog();
        waitFor(() -> backend.cloudPhone(phoneId).rootStatus == 1);
    }

    @Test
    public void enterStartsThePlayer() throws Exception {
        shadowOf(app).grantPermissions(PermissionConstants.PERMISSIONS);
        phonePage().findViewById(R.id.enter_device_bt).performClick();
        // The first time, a notice explains the cloud phone before it opens.
        confirmLatestDialog();
        assertEquals(phoneId, nextStarted(CustomUiPlayerActivity.class).getStringExtra("deviceId"));
    }

    @Test
    public void aLockedPhoneOpensWithTheRightLockPassword() throws Exception {
        shadowOf(app).grantPermissions(PermissionConstants.PERMISSIONS);
        lockPassword = "2468";
        phonePage().findViewById(R.id.enter_device_bt).performClick();
        confirmLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        for (char digit : lockPassword.toCharArray()) {
            phone.adminDialog.mMessageCodeEt.getEditText().append(String.valueOf(digit));
        }
        assertEquals(phoneId, nextStarted(CustomUiPlayerActivity.class).getStringExtra("deviceId"));
        assertFalse(phone.adminDialog.isShowing());
    }

    @Test
    public void aPhoneGoneFromTheListWhileItsPageIsShownLeavesTheFirstPageCurrent() throws Exception {
        // Three phones, the third one's page shown; the server then drops that phone and the list
        // is pulled again: the tab stays up, back on the first page.
        backend.givePhone(USER, "Home phone", 30);
        backend.givePhone(USER, "Game phone", 30);
        phonePage();
        phone.viewPager2.setCurrentItem(2, false);
        synchronized (backend) {
            backend.user(USER).phones.remove(2);
        }
        phone.presenter.deletePhone(phone.currentIndex);
        waitFor(() -> phone.phoneList.size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, phone.viewPager2.getCurrentItem());
        assertEquals(0, phone.currentIndex);
    }

    @Test
    public void aListReplyWhileTheTabIsDetachedLeavesLaterRefreshesWorking() throws Exception {
        phonePage();
        DevicePresenter presenter = (DevicePresenter) phone.presenter;
        presenter.deletePhone(phone.currentIndex);
        presenter.detachView();
        waitFor(() -> !presenter.loading);
        presenter.attachView(phone);
        backend.givePhone(USER, "Game phone", 30);
        presenter.deletePhone(phone.currentIndex);
        waitFor(() -> phone.phoneList.size() == 2);
    }

    @Test
    public void withoutANetworkTheTabSaysSo() throws Exception {
        signIn(USER);
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(app.getString(R.string.phone_network_unavailable_prompt), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExpiredSignInClearsTheLoginAndOpensLogin() throws Exception {
        signIn(USER);
        backend.forgetTokens(USER);
        Robolectric.buildActivity(MainActivity.class).setup();
        nextStarted(LoginActivity.class);
        assertFalse(new PreferenceHelper(app).getBoolean("is_logined"));
    }

    /** A signed-in user without a phone: the Phone tab shows its empty page. */
    private PhoneFragment emptyPhoneTab() throws Exception {
        signIn(USER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PhoneFragment empty = (PhoneFragment) main.fragments.get(1);
        waitFor(() -> empty.mClEmpty.getVisibility() == View.VISIBLE);
        return empty;
    }

    @Test
    public void aUserWithNoPhoneSeesTheEmptyPage() throws Exception {
        PhoneFragment empty = emptyPhoneTab();
        assertEquals(View.GONE, empty.viewPager2.getVisibility());
    }

    @Test
    public void tryPlayOpensTheTrialScreen() throws Exception {
        emptyPhoneTab().getView().findViewById(R.id.tv_try_now).performClick();
        nextStarted(TryPlayActivity.class);
    }
}
