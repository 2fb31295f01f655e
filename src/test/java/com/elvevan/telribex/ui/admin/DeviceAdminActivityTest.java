package com.elvevan.telribex.ui.admin;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.admin.device.DeviceListActivity;
import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.widget.VerificationCodeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Device admin, opened from the My tab: the first visit sets the 4-digit password twice, a later
 * visit asks for it (a short one can't be sent, a wrong one is refused), and a forgotten one is
 * reset with the SMS code.
 */
public class DeviceAdminActivityTest extends BackendTest {

    static void type(VerificationCodeView code, String digits) {
        code.clear();
        for (char digit : digits.toCharArray()) {
            code.setText(String.valueOf(digit));
        }
    }

    DeviceAdminFragment open(Intent intent) throws Exception {
        DeviceAdminActivity admin = Robolectric.buildActivity(DeviceAdminActivity.class, intent).setup().get();
        DeviceAdminFragment fragment = admin.fragment;
        waitFor(() -> fragment.firstSetPswLay.getVisibility() == View.VISIBLE
                || fragment.inputPswLay.getVisibility() == View.VISIBLE);
        return fragment;
    }

    @Test
    public void setsVerifiesAndResetsTheLockPassword() throws Exception {
        signIn("13800000003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mTabLayout.getChildAt(2).performClick();
        main.fragments.get(2).getView().findViewById(R.id.admin_rl).performClick();
        Intent intent = nextStarted(DeviceAdminActivity.class);

        DeviceAdminFragment first = open(intent);
        assertEquals(View.VISIBLE, first.firstSetPswLay.getVisibility());
        type(first.mFirstSetCodeEt, "2580");
        first.nextButtonFirst.performClick();
        assertEquals(View.VISIBLE, first.secondSetPswLay.getVisibility());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click after this
        type(first.mSecondSetCodeEt, "2580");
        first.nextButtonSecond.performClick();
        nextStarted(DeviceListActivity.class);
        assertEquals("2580", backend.user("13800000003").lockPassword);

        DeviceAdminFragment again = open(intent);
        assertEquals(View.VISIBLE, again.inputPswLay.getVisibility());
        type(again.mInputCodeEt, "25");
        assertFalse(again.commitButton.isEnabled());
        type(again.mInputCodeEt, "1111");
        assertTrue(again.commitButton.isEnabled());
        again.commitButton.performClick();
        waitFor(() -> ShadowToast.showedToast(again.getString(R.string.device_admin_password_wrong)));

        again.getView().findViewById(R.id.forget_password).performClick();
        waitFor(() -> backend.smsCode("13800000003") != null);
        type(again.forgetPasswordEt, backend.smsCode("13800000003"));
        waitFor(() -> again.firstSetPswLay.getVisibility() == View.VISIBLE);
    }
}
