/*
 * Presenter for the complaints screen that submits feedback, uploads images in batches and
 * forwards draft text to a log upload. Both network methods take the first stored user's token,
 * call the API on the io scheduler and handle replies on the main thread. Status 200 means
 * success, two status codes clear login state and close the page, and any other status shows the
 * server's message. Image uploads share uploadFailed and uploadedImages across calls, so the
 * replies of one batch are either shown together or all discarded.
 */
package app.ui.complaints.mvp;

import com.elvevan.telribex.R;
import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.bean.request.FeedBackBean;
import com.elvevan.telribex.bean.response.CancelOrderRespBean;
import com.elvevan.telribex.bean.response.ImageRespBean;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.complaints.ComplaintsSuggestionsActivity;

import app.db.UserDaoImpl;
import app.db.UserEntity;
import app.di.base.CommonUtils;
import app.di.base.LoginStateCleaner;
import app.di.base.PreferenceHelper;
import app.di.base.RequestHeaders;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

/**
 * mvp presenter层
 */
public class ComplaintsPresenterImpl implements ComplaintsPresenter {
    /**
     * Null before attachView and after detachView; callbacks check it before touching the view.
     */
    public ComplaintsView view;
    public final ComplaintsSuggestionsActivity activity;
    public final PreferenceHelper userSession;
    public final AppDataBase database;
    /**
     * Marks the current image batch as failed; once it is set, later replies in onNext only hide
     * loading. It is reset to false at the start of every uploadImage2 call.
     */
    public boolean uploadFailed = false;
    /**
     * URLs gathered from the successful uploads of the current batch; emptied when the batch
     * completes or any upload in it fails.
     */
    public final List<String> uploadedImages = new ArrayList<>();


    @Inject
    public ComplaintsPresenterImpl(ComplaintsSuggestionsActivity activity, PreferenceHelper userSession, AppDataBase database) {
        this.userSession = userSession;
        this.database = database;
        this.activity = activity;
    }

    @Override
    public void attachView(ComplaintsView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void submitFeedBack(FeedBackBean feedBackBean) {
        UserDaoImpl userDao = (UserDaoImpl) database.userDao();
        List<UserEntity> users = userDao.getAllUsers();
        // Requires at least one stored user: on an empty list, get(0) throws
        // IndexOutOfBoundsException before any request is sent.
        String token = users.get(0).getToken();
        ApiProvider.getInstance().getCommonRequest().commitFeedBack(RequestHeaders.buildHeaders(activity.getApplicationContext(), token), feedBackBean)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<CancelOrderRespBean>() {
                    @Override
                    public void onNext(CancelOrderRespBean bean) {
                        if (view == null) {
                            return;
                        }
                        // Loading is hidden before the reply is examined, so every reply that
                        // reaches an attached view ends the loading state.
                        view.hideLoading();
                        if (bean == null) {
                            view.showMessageRes(R.string.system_internal_error);
                            return;
                        }
                        if(bean.getHeader().getStatus() .equals("200")) {
                            // A 200 header alone is not success; data ret must also be 1,
                            // otherwise the submit-failed text is shown.
                            if (bean.getData().getRet() == 1) {
                                view.showMessage(activity.getString(R.string.complaints_submit_success));
                                view.onSubmitSuccess();
                            } else {
                                view.showMessage(activity.getString(R.string.complaints_submit_failed));
                            }
                        }else if (bean.getHeader().getStatus().equals("1024")
                                || bean.getHeader().getStatus().equals("4001025")) {
                            //token过期，重新登录
                            LoginStateCleaner.clearLoginState(database, userSession);
                            view.showMessageRes(R.string.token_invalid);
                            // On an invalid token the login state is cleared and the page is
                            // closed rather than retried.
                            view.finishPage();
                        } else {
                            view.showMessage(bean.getHeader().getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // Transport errors show the same submit-failed text as a ret other
                            // than 1.
                            view.showMessage(activity.getString(R.string.complaints_submit_failed));
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void uploadImage2(RequestBody imageData, int count) {
        // Because the flag resets on each call, a failure is remembered only for replies that
        // arrive after the latest call. Example: calls A, B and C are made, then A fails; the flag
        // turns true and the list is cleared, and the replies to B and C only hide loading.
        uploadFailed = false;
        UserDaoImpl userDao = (UserDaoImpl) database.userDao();
        List<UserEntity> users = userDao.getAllUsers();
        String token = users.get(0).getToken();
        ApiProvider.getInstance().getCommonRequest().uploadImage(RequestHeaders.buildHeaders(activity.getApplicationContext(), token), imageData)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ImageRespBean>() {
                    @Override
                    public void onNext(ImageRespBean rspBean) {
                        if (view == null) {
                            // A reply with no attached view marks the batch failed and is
                            // otherwise ignored.
                            uploadFailed = true;
                            return;
                        }
                        if (uploadFailed) {
                            view.hideLoading();
                            return;
                        }
                        if (rspBean == null) {
                            view.showMessageRes(R.string.system_internal_error);
                            uploadFailed = true;
                            uploadedImages.clear();
                            view.hideLoading();
                            return;
                        }
                        if (rspBean.getHeader().getStatus().equals("200")) {
                            uploadedImages.add(rspBean.getData().getUrl());
                            // report only once every image of this batch has been uploaded
                            if (uploadedImages.size() == count) {
                                // Example: with count 3, the first two successful replies only add
                                // URLs; the third brings the size to 3, so all three go to the
                                // view with isAll true and the list is emptied for the next batch.
                                // The view receives this same list object, which is cleared right
                                // after the call returns.
                                view.showImages(uploadedImages, true);
                                uploadedImages.clear();
                            }

                        } else if (rspBean.getHeader().getStatus().equals("1024")
                                || rspBean.getHeader().getStatus().equals("4001025")) {
                            //token过期，重新登录
                            uploadFailed = true;
                            // Clearing the list together with setting the flag throws away URLs
                            // already gathered, so a partial batch is never shown.
                            uploadedImages.clear();
                            LoginStateCleaner.clearLoginState(database, userSession);
                            view.showMessageRes(R.string.token_invalid);
                            view.finishPage();
                            view.hideLoading();
                        } else {
                            // Any other status fails the whole batch in the same way and shows the
                            // server's message.
                            uploadFailed = true;
                            uploadedImages.clear();
                            view.showMessage(rspBean.getHeader().getErrMsg());
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors fail the batch and empty the list even when no view is attached,
                        // so the next batch starts from an empty list.
                        uploadFailed = true;
                        uploadedImages.clear();
                        if (view != null) {
                            view.showMessage(activity.getString(R.string.upload_image_failed));
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void saveDraft(String content, String userTel) {
        // Forwards the content and the second argument, named msgType in the interface, to
        // CommonUtils.uploadLog along with the application context and the database.
        CommonUtils.uploadLog(activity.getApplicationContext(), database, content, userTel);
    }

}
