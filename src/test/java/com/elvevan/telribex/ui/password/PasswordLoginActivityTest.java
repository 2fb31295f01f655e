package com.elvevan.telribex.ui.password;

import android.os.Looper;

import app.di.base.PreferenceHelper;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.forget.ForgetActivity;
import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.ui.register.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Password login: the phone and password are checked on the screen, then mobile/login with both
 * encrypted; the screen links to registration and to the forgotten-password reset.
 */
public class PasswordLoginActivityTest extends BackendTest {

    @Test
    public void passwordLoginChecksTheInputAndSignsIn() throws Exception {
        backend.createUser("13800000031", "secret123");
        PasswordLoginActivity activity = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        PasswordLoginFragment screen = activity.fragment;
        activity.findViewById(R.id.register_tv).performClick();
        nextStarted(RegisterActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.forget_password_tv).performClick();
        nextStarted(ForgetActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        screen.btnCommit.performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        screen.loginAccountEt.setText("1380000");
        assertFalse(screen.btnCommit.isEnabled());
        screen.loginPasswordEt.setText("secret123");
        screen.btnCommit.performClick();
        assertEquals("手机号必须为11位", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        screen.loginAccountEt.setText("13800000031");
        screen.loginPasswordEt.setText("wrong-pass");
        screen.btnCommit.performClick();
        waitFor(() -> ShadowToast.showedToast("wrong account or password"));

        screen.loginPasswordEt.setText("secret123");
        screen.btnCommit.performClick();
        nextStarted(MainActivity.class);
        assertTrue(new PreferenceHelper(app).getBoolean("is_logined", false));
        assertEquals("13800000031", new PreferenceHelper(app).getString("last_login_username", ""));
    }
}
