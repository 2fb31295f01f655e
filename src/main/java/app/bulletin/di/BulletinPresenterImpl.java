package app.bulletin.di;

import android.util.Log;

import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.bean.request.BookRecordParams;
import com.elvevan.telribex.bean.response.BulletinsResponse;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.ui.my.bulletin.BulletinActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.db.UserDaoImpl;
import app.di.base.PreferenceHelper;
import app.di.base.RequestHeaders;

import java.util.List;

import javax.inject.Inject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

/**
 * 公告界面Presenter实现类
 */
public class BulletinPresenterImpl implements BulletinPresenter {

    public final AppDataBase database;
    /**
     * Set true on the first attachView and never reset to false in this class.
     */
    public boolean initialized;
    public BulletinView view;
    /**
     * Holds the latest successful page only; each response replaces it rather than appending.
     */
    public List<BulletinsResponse.DataBean.BulletinInfoListBean> bulletins;
    public final BulletinActivity activity;

    @Inject
    public BulletinPresenterImpl(BulletinActivity activity, PreferenceHelper preferences, AppDataBase database) {
        this.database = database;
        this.activity = activity;
    }

    @Override
    public void loadBulletins(int pageNum, int pageSize) {
        BookRecordParams params = new BookRecordParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);

        // Without a stored user there is no token, so no request is sent and the view gets no
        // callback, not even hideProgress.
        if (((UserDaoImpl) database.userDao()).getAllUsers().size() == 0)
            return;

        String token = ((UserDaoImpl) database.userDao()).getAllUsers().get(0).getToken();
        // Needs an attached view that is a BaseFragment; the subscription ends at that fragment's
        // DESTROY_VIEW event.
        ApiProvider.getInstance().getCommonRequest().queryBulletins(RequestHeaders.buildHeaders(activity.getApplicationContext(), token), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<BulletinsResponse>() {
                    @Override
                    public void onNext(BulletinsResponse bulletinsResponse) {
                        view.hideProgress();
                        // Any status other than the string 200 only hides the progress bar.
                        if (bulletinsResponse.getHeader().getStatus().equals("200")) {
                            bulletins = bulletinsResponse.getData().getBulletinInfoList();

                            view.showBulletins(bulletins);

                            // Example: totalCount 45 and pageCount 10 give 4, so the pager is told
                            // 5 pages; totalCount 40 gives 3, so 4 pages.
                            int totalPage = (int) Math.floor((bulletinsResponse.getData().getTotalCount() - 1) / bulletinsResponse.getData().getPageCount());

                            // 刷新分页器
                            view.showPagination(totalPage + 1, bulletinsResponse.getData().getPageNum());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure no list or pager update reaches the view.
                        view.hideProgress();
                        Log.e("zhangsan", "queryBulletins fail" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void attachView(BulletinView view) {
        this.view = view;
        if (!initialized) {
            initialized = true;
        }
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
