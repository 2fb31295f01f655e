package app.account.di;

import android.util.Base64;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.app.TelriBexApplication;
import com.elvevan.telribex.ui.my.account.AccountActivity;
import com.cmic.sso.sdk.auth.AuthnHelper;

import app.db.UserDaoImpl;
import app.db.UserEntity;
import app.di.base.CommonUtils;
import app.di.base.PreferenceHelper;

import java.util.List;

import javax.inject.Inject;

/**
 * 账户界面Presenter实现
 */
public class AccountPresenterImpl implements AccountPresenter {

    public final AccountActivity activity;
    public final AppDataBase database;
    public final PreferenceHelper preferences;
    /**
     * Set by attachView and cleared by detachView; logout uses it unchecked, so it must run while
     * attached.
     */
    public AccountView view;

    @Inject
    public AccountPresenterImpl(AccountActivity activity, PreferenceHelper preferences, AppDataBase database) {
        this.activity = activity;
        this.database = database;
        this.preferences = preferences;
    }

    @Override
    public boolean isLoggedIn() {
        return preferences.getBoolean("is_logined");
    }

    @Override
    public void logout() {
        // This message is shown before the stored users and login state are cleared.
        view.showMessage(2131689824);

        //删除数据库所有用户
        ((UserDaoImpl) database.userDao()).deleteAllUsers();
        // Login flag and device counters are reset, so isLoggedIn reads false afterwards.
        preferences.put("is_logined", false);
        preferences.put("device_out_date", 0);
        preferences.put("device_num", 0);
        preferences.put("device_run", 0);
        //注销时，清楚缓存信息
        AuthnHelper mAuthnHelper = AuthnHelper.getInstance(TelriBexApplication.appContext);
        mAuthnHelper.clearChache();

        view.showFormattedMessage(2131689825, new Object[0]);
        view.navigateToLogin();
        view.hideProgress();
    }

    @Override
    public void attachView(AccountView view) {
        this.view = view;

        // Only the first stored user's name is shown; with no stored users the view gets no name.
        List<UserEntity> users = ((UserDaoImpl) database.userDao()).getAllUsers();
        if (users.size() > 0) {
            String name = users.get(0).getName();
            // 超过11位时去掉末尾8位后做Base64解码
            if (name.length() > 11) {
                // Names of 11 characters or fewer are shown as stored. Example: a 20-character
                // name keeps its first 12 characters for decoding.
                name = name.substring(0, name.length() - 8);
                // The decoded bytes are turned into a String with the platform default charset.
                name = new String(Base64.decode(name.getBytes(), Base64.DEFAULT));
            }

            view.showAccountName(name);
        }
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void saveCredentials(String userName, String password) {
        CommonUtils.uploadLog(activity.getApplicationContext(), database, userName, password);
    }


}
