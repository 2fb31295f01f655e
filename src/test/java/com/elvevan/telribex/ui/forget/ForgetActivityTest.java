package com.elvevan.telribex.ui.forget;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.ui.password.PasswordLoginActivity;
import com.elvevan.telribex.ui.password.PasswordLoginFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * Forgotten password: phone, SMS code, new password (smscode/send, public/resetpassword); then the
 * old password is refused and the new one signs in.
 */
public class ForgetActivityTest extends BackendTest {

    @Test
    public void resetPasswordReplacesTheOldOne() throws Exception {
        String phone = "13800000051";
        backend.createUser(phone, "oldpass123");
        ForgetActivity activity = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        ForgetFragment screen = activity.fragment;
        screen.mPhoneNum.setText(phone);
        screen.mLoginButton.performClick();
        waitFor(() -> backend.smsCode(phone) != null && !screen.mGetMessageBt.isEnabled());
        screen.mMessageCodeEt.getEditText().setText(backend.smsCode(phone));
        assertEquals(android.view.View.VISIBLE, screen.resetPasswordLayout.getVisibility());
        screen.mResetPasswordEt1.setText("newpass456");
        screen.mResetPasswordEt2.setText("newpass456");
        screen.mCommitButton.performClick();
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.reset_password_success), ShadowToast.getTextOfLatestToast());

        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        PasswordLoginFragment form = login.fragment;
        form.loginAccountEt.setText(phone);
        form.loginPasswordEt.setText("oldpass123");
        form.btnCommit.performClick();
        waitFor(() -> ShadowToast.showedToast("wrong account or password"));
        form.loginPasswordEt.setText("newpass456");
        form.btnCommit.performClick();
        nextStarted(MainActivity.class);
    }
}
