/*
 * Drives the member center screen. attachView shows the stored user's name at once, and
 * loadRecords fetches the first page of records with that user's token and hands the phone
 * instance list to the view. The request runs on the io scheduler and replies on the main thread.
 * Status "200" shows the data, "1024" or "4001025" clears login state and logs out, and any other
 * status shows errMsg. The chain is not bound to a fragment lifecycle, so it relies on the view
 * null check after detachView.
 */
package app.membercenter;

import android.util.Base64;

import com.elvevan.telribex.R;
import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.bean.request.BookRecordParams;
import com.elvevan.telribex.bean.response.BooksRecordRespBean;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.member.MemberCenterActivity;

import app.db.UserDaoImpl;
import app.db.UserEntity;
import app.di.base.LoginStateCleaner;
import app.di.base.PreferenceHelper;
import app.di.base.RequestHeaders;

import java.util.List;

import javax.inject.Inject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

public class MemberCenterPresenterImpl implements MemberCenterPresenter {
    public MemberCenterView view;
    public final MemberCenterActivity activity;
    public final PreferenceHelper prefs;
    public final AppDataBase database;

    @Inject
    public MemberCenterPresenterImpl(MemberCenterActivity activity, PreferenceHelper prefs, AppDataBase database) {
        this.activity = activity;
        this.prefs = prefs;
        this.database = database;
    }

    @Override
    public void loadRecords() {
        BookRecordParams bookRecordParams = new BookRecordParams();
        bookRecordParams.setPageNum(1);
        // Page 1 with size 100 means only the first 100 records are requested; no later page is
        // ever asked for.
        bookRecordParams.setPageSize(100);

        UserDaoImpl dao = (UserDaoImpl) database.userDao();
        List<UserEntity> list = dao.getAllUsers();
        // With no stored user, no request is sent.
        if (list.isEmpty()) return;
        UserEntity user = list.get(0);
        ApiProvider.getInstance().getCommonRequest()
                .bookRecord(RequestHeaders.buildHeaders(activity.getApplicationContext(), user.getToken()), bookRecordParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BooksRecordRespBean>() {

                    @Override
                    public void onNext(BooksRecordRespBean booksRecordRespBean) {
                        // Needed because the subscription outlives detachView; a reply that
                        // arrives after detach is dropped.
                        if (view == null) return;
                        if (booksRecordRespBean == null) {
                            view.showErrorRes(R.string.megreat_error);
                            return;
                        }
                        if (booksRecordRespBean.getHeader().getStatus().equals("200")) {

                            view.showPhoneInstances(booksRecordRespBean.getData().getPhoneInstanceList());

                        } else if (booksRecordRespBean.getHeader().getStatus().equals("1024") || "4001025".equals(booksRecordRespBean.getHeader().getStatus())) {
                            LoginStateCleaner.clearLoginState(database, prefs);
                            view.showErrorRes(R.string.megreat_clear);
                            view.logout();
                        } else {
                            view.showMessage(booksRecordRespBean.getHeader().getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null)
                            view.showErrorRes(R.string.megreat_error);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void attachView(MemberCenterView view) {
        this.view = view;

        // The name is read during attach, so it appears without waiting for any reply; with no
        // stored user nothing is shown.
        UserDaoImpl dao = (UserDaoImpl) database.userDao();
        List<UserEntity> list = dao.getAllUsers();
        if (list.size() > 0) {
            String name = list.get(0).getName();
            // names longer than 11 characters are stored Base64-encoded with an 8-character suffix
            if (name.length() > 11) {
                // For example, a 20-character stored name loses its last 8 characters and the
                // remaining 12 are Base64-decoded. A name of 11 characters or fewer is shown as
                // stored.
                String orig = name.substring(0, name.length() - 8);
                name = new String(Base64.decode(orig.getBytes(), Base64.DEFAULT));
            }
            view.showUserName(name);
        }
    }


    @Override
    public void detachView() {
        view = null;
    }

}
