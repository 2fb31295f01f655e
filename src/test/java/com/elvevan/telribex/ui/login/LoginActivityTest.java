package com.elvevan.telribex.ui.login;

import androidx.room.Room;

import app.db.UserDaoImpl;
import app.db.UserEntity;
import app.di.base.PreferenceHelper;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.R;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * One-key login: the SDK's token goes to user/tokenValidate; the user is kept and the main screen
 * opens. An SDK error code shows the app's message for it.
 */
public class LoginActivityTest extends BackendTest {

    @Test
    public void oneKeyLoginKeepsTheUserAndOpensMain() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AuthnHelper.setResultCode("200002");
        tapOneKeyLogin(login);
        waitFor(() -> ShadowToast.showedToast(login.getString(R.string.login_failed_no_simcard)));

        AuthnHelper.setResultCode(AuthnHelper.SUCCESS);
        AuthnHelper.setPhoneNumber("13800000011");
        tapOneKeyLogin(login);
        nextStarted(MainActivity.class);
        assertTrue(login.isFinishing());
        PreferenceHelper prefs = new PreferenceHelper(app);
        assertTrue(prefs.getBoolean("is_logined", false));
        assertTrue(prefs.getString("authorization", "").startsWith("Basic "));
        assertTrue(prefs.getLong("login_time", 0L) > 0);
        List<UserEntity> users = ((UserDaoImpl) Room.databaseBuilder(app, AppDataBase.class, app.getPackageName() + ".db")
                .allowMainThreadQueries().build().userDao()).getAllUsers();
        assertEquals(1, users.size());
        assertEquals(Long.parseLong(backend.user("13800000011").userId), users.get(0).getId());
    }
}
