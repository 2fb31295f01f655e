/*
 * Handles the backend reply to a one-key login, writing its results through the presenter's public
 * preferences, database and view fields. On status 200 it stores a Basic authorization header
 * built from the account and token returned by the server. It then inserts a user row, sets login
 * flags including is_one_key_login, notifies the view and triggers the daily report check. Any
 * other status shows the server error, and unlike the SMS flow it keeps no account history.
 */
package app.login;

import android.util.Base64;

import com.elvevan.telribex.bean.response.LoginBean;

import app.db.UserDao;
import app.db.UserDaoImpl;
import app.db.UserEntity;
import app.di.base.DateUtils;
import app.di.base.StringUtils;

import io.reactivex.observers.DisposableObserver;

/**
 * 后台登录后回调
 */
public class LoginObserver extends DisposableObserver<LoginBean> {
    /**
     * 业务处理类
     */
    public final LoginPresenterImpl presenter;

    public LoginObserver(LoginPresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(LoginBean loginBean) {
        // Results arriving after detachView are dropped entirely, so nothing is stored.
        if (presenter.view == null) {
            return;
        }
        if (loginBean != null) {
            presenter.view.hideLoading();
            if (loginBean.getHeader().getStatus().equals("200")) {
                StringBuilder sbBasic = new StringBuilder();
                // The account comes from the response data, not from user input. Account A with
                // token T gives "Basic " followed by the Base64 of "mobile:A:T".
                sbBasic.append("mobile:").append(loginBean.getData().getAccount()).append(":").append(loginBean.getData().getToken());
                String strBasic =
                        "Basic " + Base64.encodeToString(sbBasic.toString().getBytes(), Base64.NO_WRAP);
                presenter.preferences.put("authorization", strBasic);

                String userName = Base64.encodeToString(loginBean.getData().getAccount().getBytes(), Base64.DEFAULT) +
                        StringUtils.randomString(8);

                UserEntity entity = new UserEntity();
                entity.setId(loginBean.getData().getUserId());
                entity.setName(userName);
                entity.setToken(loginBean.getData().getToken());
                // The cast to UserDaoImpl is needed to call insertUsers, and fails for any other
                // UserDao implementation.
                UserDao userDao = presenter.database.userDao();
                ((UserDaoImpl) userDao).insertUsers(new UserEntity[]{entity});

                presenter.preferences.put("is_logined", true);
                presenter.preferences.put("login_time", DateUtils.currentTimeMillis());
                presenter.preferences.put("is_one_key_login", true);

                presenter.view.showMessage(2131689823);
                presenter.view.onLoginSuccess();
                presenter.showDailyNewsNotice();
            } else {
                presenter.view.showError(loginBean.getHeader().getErrMsg());
            }
        } else {
            presenter.view.showMessage(2131689821);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view != null) {
            // Both terminal events hide the loading dialog, so it closes even when onNext never
            // ran.
            presenter.view.hideLoading();
            presenter.view.showMessage(2131689998);
        }
    }

    @Override
    public void onComplete() {
        if (presenter.view != null) {
            presenter.view.hideLoading();
        }
    }
}
