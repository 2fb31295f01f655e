/*
 * Loads the discovery screen and feeds an attached DiscoverView. init() requests three fixed
 * sections and the first page of the paged list, all through fetchDiscoverList. That method runs
 * the request on an IO thread, returns on the main thread and routes the records by type to the
 * matching view method. Its network callbacks drop results once detachView has cleared the view.
 * markPageStart and reportPageDuration share the static AppState.pageStartTime.
 */
package app.discover.mvp;

import android.util.Log;

import com.elvevan.telribex.R;
import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.bean.request.DiscoverParams;
import com.elvevan.telribex.bean.response.NewAdResponse;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.main.MainActivity;

import app.di.base.AppState;
import app.di.base.CommonUtils;
import app.di.base.DateUtils;
import app.di.base.PreferenceHelper;
import app.di.base.RequestHeaders;

import java.util.Arrays;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class DiscoverPresenterImpl implements DiscoverPresenter {


    public final MainActivity activity;

    public final AppDataBase database;
    public long lastBackPressTime;


    public DiscoverView view;

    @Inject
    public DiscoverPresenterImpl(MainActivity activity, AppDataBase database,

                                 PreferenceHelper preferenceHelper) {

        this.activity = activity;
        this.database = database;
    }

    /**
     * Two-press exit. A first press, or one more than 1500 ms after the last, records the time and
     * shows the hint; a press within 1500 ms finishes the activity. For example, presses at 10,000
     * and 11,200 ms exit, while presses at 10,000 and 11,600 ms only restart the window.
     */
    @Override
    public void onBackPressed() {
        // 1500 毫秒内再次按返回键才退出
        if (lastBackPressTime == 0 || System.currentTimeMillis() - lastBackPressTime > 1500L) {
            lastBackPressTime = System.currentTimeMillis();
            view.showMessage(R.string.press_again_exit);
        } else {
            activity.finish();
        }
    }


    public void loadFirstSection() {
        fetchDiscoverList(1, 1);
    }

    @Override
    public void reportPageDuration() {
        // Logs only when a start was marked and more than 100 ms have passed, then clears the
        // start so the visit is not reported twice; a shorter span keeps the start. For example,
        // with a start of 10,000 and now 10,050, nothing is logged; at 12,000 it logs "2000" and
        // resets to 0.
        long start = AppState.pageStartTime;
        if (start != 0) {
            long duration = DateUtils.currentTimeMillis() - start;
            if (duration > 100) {
                logAction("发现页时长", duration + "");
                AppState.pageStartTime = 0;
            }
        }
    }

    @Override
    public void markPageStart() {
        AppState.pageStartTime = DateUtils.currentTimeMillis();
    }


    public void loadSecondSection() {
        fetchDiscoverList(2, 1);
    }

    public void loadThirdSection() {
        fetchDiscoverList(3, 1);
    }

    /**
     * The four requests are subscribed back to back and answer independently, so responses may
     * arrive in any order; routing by type keeps that harmless.
     */
    @Override
    public void init() {
        loadFirstSection();

        loadSecondSection();

        loadThirdSection();

        loadPage(1);
    }

    @Override
    public void attachView(DiscoverView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }


    @Override
    public void loadPage(int pageIndex) {
        fetchDiscoverList(4, pageIndex);
    }


    /**
     * type picks both the secondary category sent to the server (1-3 for the sections, 4 for the
     * paged list) and the view method that gets the records; page size is fixed at 10.
     */
    public void fetchDiscoverList(int type, int pageIndex) {


        DiscoverParams params = new DiscoverParams();
        DiscoverParams.Found found = new DiscoverParams.Found();
        found.setPrimaryType("1");
        found.setSecondaryType(type + "");
        params.setFound(found);
        params.setPageIndex(pageIndex);
        params.setPageSize(10);
        ApiProvider.getInstance().getCommonRequest().getDashboardList(RequestHeaders.buildHeaders(activity.getApplicationContext()), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<NewAdResponse>() {
                    @Override
                    public void onNext(NewAdResponse info) {
                        if (view == null) {
                            return;
                        }

                        // A non-200 status or missing data shows nothing, but loading is still
                        // hidden below.
                        if (info != null && info.getData() != null && info.getHeader().getStatus().equals("200")) {
                            switch (type) {
                                case 1: {
                                    view.showFirstSection(info.getData().getRecords());
                                }
                                break;
                                case 2: {
                                    view.showSecondSection(info.getData().getRecords());
                                }
                                break;
                                case 3: {
                                    view.showThirdSection(info.getData().getRecords());
                                }
                                break;
                                case 4: {
                                    // Rounds total/size up to a page count. For example, total 25
                                    // and size 10 give floor(24/10)+1 = 3, and total 20 gives
                                    // floor(19/10)+1 = 2.
                                    int count = (int) Math.floor((info.getData().getTotal() - 1) / info.getData().getSize()) + 1;
                                    view.showDiscoverList(info.getData().getRecords(), count, pageIndex);
                                }
                                break;
                            }
                        }

                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideLoading();
                            view.showError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void logAction(String action, String... extra) {

        // Writes to Logcat at error level, then passes the entry to CommonUtils.uploadLog with the
        // app context and database.
        Log.e("logUpload", "action:" + action + ";extra：" + Arrays.toString(extra));
        CommonUtils.uploadLog(activity.getApplicationContext(), database, action, extra);

    }


}
