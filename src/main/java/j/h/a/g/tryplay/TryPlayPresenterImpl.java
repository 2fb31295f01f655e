/*
 * Drives the try-play screen. It loads the trial offer and turns it into a zero-amount order for
 * the view, submits the chosen goods and SKU, and forwards log uploads. Both requests use the
 * first stored user's token, run on the io scheduler and deliver on the main thread. They are
 * bound to the view's DESTROY_VIEW event, so a BaseFragment view must be attached first. Status
 * "200" means success, "1024" and "4001025" clear the login state and show login, and any other
 * status shows the server message.
 */
package j.h.a.g.tryplay;

import android.text.TextUtils;

import com.elvevan.telribex.R;
import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.bean.request.SubmitBean;
import com.elvevan.telribex.bean.response.ExperienceRespBean;
import com.elvevan.telribex.bean.response.InstanceRespBean;
import com.elvevan.telribex.info.CommitInfo;
import com.elvevan.telribex.info.SubmitInfo;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.ui.tryplay.TryPlayActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.db.UserDaoImpl;
import app.db.UserEntity;
import app.di.base.AppState;
import app.di.base.CommonUtils;
import app.di.base.LoginStateCleaner;
import app.di.base.PreferenceHelper;
import app.di.base.RequestHeaders;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

public class TryPlayPresenterImpl implements TryPlayPresenter {
    public final TryPlayActivity activity;
    public final AppDataBase database;
    public final PreferenceHelper settings;
    /**
     * Set by attachView and cleared by detachView; the callbacks check it for null because a reply
     * can arrive after detach.
     */
    public TryPlayView view;

    @Inject
    public TryPlayPresenterImpl(TryPlayActivity tryPlayActivity, PreferenceHelper prefs, AppDataBase appDataBase) {
        this.activity = tryPlayActivity;
        this.settings = prefs;
        this.database = appDataBase;
    }

    @Override
    public void attachView(TryPlayView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void saveInfo(String type, String content) {
        // Passes the application context rather than the activity, along with the database and the
        // caller's type and content.
        CommonUtils.uploadLog(this.activity.getApplicationContext(), this.database, type, content);
    }

    @Override
    public void submitOrder(String goodsId, String skuId) {
        CommitInfo commitInfo = new CommitInfo();
        // With no stored user there is no token, so nothing is sent and the view gets no message.
        if (((UserDaoImpl) this.database.userDao()).getAllUsers().size() == 0) {
            return;
        }
        // Only the first user row is used; getAllUsers() is called once for the size check and
        // again to fetch the row.
        UserEntity userEntity = (UserEntity) ((UserDaoImpl) this.database.userDao()).getAllUsers().get(0);
        commitInfo.setGoodsId(goodsId);
        commitInfo.setSkuId(skuId);
        // AppState.province is read when this call runs, so the request carries whatever value is
        // stored there at that moment.
        commitInfo.setProvince(AppState.province);
        // The view must be a BaseFragment, or this cast throws. bindUntilEvent(DESTROY_VIEW) ends
        // the stream when the fragment's view is destroyed, so no reply is handled after that.
        ApiProvider.getInstance().getCommonRequest().instance(RequestHeaders.buildHeaders(this.activity.getApplicationContext(), userEntity.getToken()), commitInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(((BaseFragment) this.view).bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new DisposableObserver<InstanceRespBean>() {
            @Override
            public void onNext(InstanceRespBean instanceRespBean) {
                // The view may have been detached while the request was in flight; a null view
                // drops the reply.
                if (TryPlayPresenterImpl.this.view == null) {
                    return;
                }
                if (instanceRespBean == null) {
                    TryPlayPresenterImpl.this.view.showMessageRes(R.string.request_error);
                } else if (instanceRespBean.getHeader().getStatus().equals("200")) {
                    // On success the server's successMsg is shown first. Then "is_need_refresh" is
                    // stored as true, and the host activity finishes last.
                    TryPlayPresenterImpl.this.view.showMessage(instanceRespBean.getData().getSuccessMsg());
                    TryPlayPresenterImpl.this.settings.putBoolean("is_need_refresh", true);
                    TryPlayPresenterImpl.this.activity.finish();
                } else if (instanceRespBean.getHeader().getStatus().equals("1024") || instanceRespBean.getHeader().getStatus().equals("4001025")) {
                    LoginStateCleaner.clearLoginState(TryPlayPresenterImpl.this.database, TryPlayPresenterImpl.this.settings);
                    TryPlayPresenterImpl.this.view.showMessageRes(R.string.invalidTokenHint);
                    TryPlayPresenterImpl.this.view.showLogin();
                } else {
                    TryPlayPresenterImpl.this.view.showMessage(instanceRespBean.getHeader().getErrMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any stream error shows the generic request-error string, but only while a view
                // is still attached.
                if (TryPlayPresenterImpl.this.view != null) {
                    TryPlayPresenterImpl.this.view.showMessageRes(R.string.request_error);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void loadExperience() {
        // The request body is an empty CommitInfo; no field is set before it is sent.
        CommitInfo commitInfo = new CommitInfo();
        if (((UserDaoImpl) this.database.userDao()).getAllUsers().size() == 0) {
            return;
        }
        UserEntity userEntity = (UserEntity) ((UserDaoImpl) this.database.userDao()).getAllUsers().get(0);
        ApiProvider.getInstance().getCommonRequest().getExperience(RequestHeaders.buildHeaders(this.activity.getApplicationContext(), userEntity.getToken()), commitInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(((BaseFragment) this.view).bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new DisposableObserver<ExperienceRespBean>() {
            @Override
            public void onNext(ExperienceRespBean experienceRespBean) {
                if (TryPlayPresenterImpl.this.view == null) {
                    return;
                }
                if (experienceRespBean == null) {
                    TryPlayPresenterImpl.this.view.showMessageRes(R.string.request_error);
                } else if (experienceRespBean.getHeader().getStatus().equals("200")) {
                    // Success turns the offer into a one-item order. The total and the line amount
                    // are 0.0, the goods and SKU ids come from the response params, and
                    // package_type is -1.
                    SubmitBean submitBean = new SubmitBean();
                    submitBean.setTotalAmount(0.0d);
                    List<SubmitInfo> arrayList = new ArrayList<>();
                    SubmitInfo submitInfo = new SubmitInfo();
                    submitInfo.setAmount(0.0d);
                    submitInfo.setGoodsId(experienceRespBean.getData().getParams().getGoodsId());
                    submitInfo.setSkuId(experienceRespBean.getData().getParams().getSkuId());
                    submitInfo.setPackage_type(-1);
                    arrayList.add(submitInfo);
                    submitBean.setOrderGoodsList(arrayList);
                    TryPlayPresenterImpl.this.view.showSubmitInfo(submitBean);
                    String desc = experienceRespBean.getData().getMarketDesc();
                    // An empty or null description falls back to the request-error string, so the
                    // description area is never blank.
                    if (TextUtils.isEmpty(desc)) {
                        String string = TryPlayPresenterImpl.this.activity.getResources().getString(R.string.request_error);
                        TryPlayPresenterImpl.this.view.showMarketDesc(string);
                    } else {
                        // The server text contains literal backslash-n pairs. replace turns each
                        // two-character pair into a real newline, so "a\nb" as sent becomes two
                        // lines.
                        TryPlayPresenterImpl.this.view.showMarketDesc(desc.replace("\\n","\n"));
                    }
                    String slogan = experienceRespBean.getData().getMarketSlogan();
                    // An empty or null slogan falls back to the spannableText2 string resource,
                    // with the same newline handling skipped.
                    if (TextUtils.isEmpty(slogan)) {
                        String string = TryPlayPresenterImpl.this.activity.getString(R.string.spannableText2);
                        TryPlayPresenterImpl.this.view.showMarketSlogan(string);
                    } else {
                        TryPlayPresenterImpl.this.view.showMarketSlogan(slogan.replace("\\n","\n"));
                    }
                } else if (experienceRespBean.getHeader().getStatus().equals("1024") || experienceRespBean.getHeader().getStatus().equals("4001025")) {
                    LoginStateCleaner.clearLoginState(TryPlayPresenterImpl.this.database, TryPlayPresenterImpl.this.settings);
                    TryPlayPresenterImpl.this.view.showMessageRes(R.string.invalidTokenHint);
                    TryPlayPresenterImpl.this.view.showLogin();
                } else {
                    TryPlayPresenterImpl.this.view.showMessage(experienceRespBean.getHeader().getErrMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (TryPlayPresenterImpl.this.view != null) {
                    TryPlayPresenterImpl.this.view.showMessageRes(R.string.request_error);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
