package com.elvevan.telribex.ui.login;

import app.di.base.PreferenceHelper;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * SMS login: a code is sent to the typed number, a wrong code is refused, the right one signs in
 * through user/tokenValidate; the number is then offered from the history.
 */
public class LoginMessageActivityTest extends BackendTest {

    @Test
    public void smsCodeSignsInAndTheNumberJoinsTheHistory() throws Exception {
        String phone = "13800000021";
        LoginMessageActivity activity = Robolectric.buildActivity(LoginMessageActivity.class).setup().get();
        LoginMessageFragment screen = (LoginMessageFragment) activity.currentFragment;
        screen.mPhoneNum.setText(phone);
        screen.mLoginButton.performClick();
        AuthnHelper sdk = AuthnHelper.getInstance(app);
        waitFor(() -> sdk.smsCode(phone) != null && !screen.mGetMessageBt.isEnabled());
        String code = sdk.smsCode(phone);

        screen.mMessageCodeEt.getEditText().setText(code.equals("000000") ? "111111" : "000000");
        waitFor(() -> ShadowToast.showedToast("verification code error"));
        assertNull(backend.user(phone));

        screen.mMessageCodeEt.clear();
        screen.mMessageCodeEt.getEditText().setText(code);
        nextStarted(MainActivity.class);
        assertNotNull(backend.user(phone));
        assertTrue(new PreferenceHelper(app).getBoolean("is_logined", false));

        LoginMessageActivity again = Robolectric.buildActivity(LoginMessageActivity.class).setup().get();
        LoginMessageFragment next = (LoginMessageFragment) again.currentFragment;
        assertEquals(phone, next.mPhoneNum.getText().toString());
        assertEquals(phone, next.mPhoneNumList.getAdapter().getItem(0));
    }
}
