package com.elvevan.telribex.ui.register;

import android.os.Looper;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.ui.password.PasswordLoginActivity;
import com.elvevan.telribex.ui.password.PasswordLoginFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registration in three steps (phone, password, SMS code) through smscode/send and
 * register/mobile; the new account then signs in with its password.
 */
public class RegisterActivityTest extends BackendTest {

    @Test
    public void registeredAccountSignsInWithItsPassword() throws Exception {
        String phone = "13800000041";
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        RegisterFragment screen = activity.registerFragment;
        screen.mPhoneNum.setText(phone);
        screen.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.mPasswordEt.setText("newpass123");
        screen.commitButton.performClick();
        waitFor(() -> backend.smsCode(phone) != null && !screen.mGetMessageBt.isEnabled());
        screen.mMessageCodeEt.getEditText().setText(backend.smsCode(phone));
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());
        assertEquals("newpass123", backend.user(phone).password);

        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        PasswordLoginFragment form = login.fragment;
        form.loginAccountEt.setText(phone);
        form.loginPasswordEt.setText("newpass123");
        form.btnCommit.performClick();
        nextStarted(MainActivity.class);
    }
}
