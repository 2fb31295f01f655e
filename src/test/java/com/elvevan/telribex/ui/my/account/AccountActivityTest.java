package com.elvevan.telribex.ui.my.account;

import android.app.Dialog;
import android.os.Looper;

import androidx.room.Room;

import app.db.UserDaoImpl;
import app.di.base.PreferenceHelper;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.R;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screen shows the signed-in account; logging out, once confirmed, forgets the user
 * and returns to the login screen.
 */
public class AccountActivityTest extends BackendTest {

    @Test
    public void logoutForgetsTheUserAndOpensLogin() throws Exception {
        signIn("13800000061");
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        AccountFragment screen = activity.fragment;
        assertEquals("138****0061", screen.mUserNameTv.getText().toString());

        activity.findViewById(R.id.logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_confirm).performClick();
        nextStarted(LoginActivity.class);
        assertTrue(activity.isFinishing());
        assertFalse(new PreferenceHelper(app).getBoolean("is_logined", true));
        UserDaoImpl users = (UserDaoImpl) Room.databaseBuilder(app, AppDataBase.class, app.getPackageName() + ".db")
                .allowMainThreadQueries().build().userDao();
        assertTrue(users.getAllUsers().isEmpty());
    }
}
