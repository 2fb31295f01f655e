/*
 * Shows a paged, pull-to-refresh list of bulletins and opens a tapped bulletin either through
 * CloudTvSDK or in an in-app web page. initViews attaches the fragment to the presenter and asks
 * for page 1 with 20 items, and results come back through the BulletinView callbacks
 * showPagination, showBulletins and hideProgress. The fields page, totalPages, refreshing and
 * loadingMore are shared by the swipe listener, the scroll listener and those callbacks.
 * loadingMore blocks a new pull or scroll load until hideProgress clears it.
 */
package com.elvevan.telribex.ui.my.bulletin;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvevan.telribex.R;
import com.elvevan.telribex.bean.response.BulletinsResponse;
import com.elvevan.telribex.ui.adapter.BulletinAdapter;
import com.elvevan.telribex.ui.adapter.DiscoverLookAdapter;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.ui.currency.CurrencyWebActivity;
import com.elvevan.telribex.widget.TitleBar;
import com.huawei.cloud.tvsdk.manager.CloudTvSDK;

import app.db.UserDaoImpl;
import app.db.UserEntity;
import app.bulletin.di.BulletinPresenter;
import app.bulletin.di.BulletinView;
import app.di.base.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BulletinFragment extends BaseFragment implements BulletinView {

    public RecyclerView mBulletinRv;

    public TitleBar mTitleBar;

    public SwipeRefreshLayout mSwipeRefreshLayout;

    @Inject
    public BulletinActivity activity;
    @Inject
    public BulletinPresenter presenter;

    public BulletinAdapter adapter;

    /**
     * Backing list handed to the adapter. A refresh replaces it with the returned list, and each
     * further page is appended to it.
     */
    public List<BulletinsResponse.DataBean.BulletinInfoListBean> bulletins;

    @Inject
    public BulletinFragment() {
    }

    /**
     * page is the latest page held and totalPages is the count from showPagination. Both start at
     * 1, so a scroll to the end asks for nothing more until pagination has been reported.
     */
    public int page = 1;
    public int totalPages = 1;

    /**
     * refreshing tells showBulletins to replace the list rather than append to it. loadingMore
     * marks a pull or scroll request in flight and is cleared only in hideProgress.
     */
    public boolean refreshing = false;
    public boolean loadingMore = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bulletins;
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void initViews() {
        mTitleBar.setOnTitleBarClickListener((index, view) -> {
            if (index == 0) {
                activity.onBackPressed();
            }
        });
        // The list must exist before the first load is requested, because an appending
        // showBulletins writes straight into it.
        bulletins = new ArrayList<>();
        presenter.attachView(this);
        presenter.loadBulletins(page, 20);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.common_theme_green, R.color.textColorBlue);
        // A refresh needs a pull of 1.5 times the spinner's end offset; for example, an end offset
        // of 64 px needs a 96 px pull.
        mSwipeRefreshLayout.setDistanceToTriggerSync((int) (1.5f * mSwipeRefreshLayout.getProgressViewEndOffset()));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull while a next-page load is pending is ignored. Otherwise loading restarts
                // at page 1, and refreshing makes the result replace the list.
                if (!loadingMore) {
                    page = 1;
                    refreshing = true;
                    loadingMore = true;
                    presenter.loadBulletins(page, 20);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBulletinRv.setLayoutManager(layoutManager);
        adapter = new BulletinAdapter(activity);
        adapter.setListener(new DiscoverLookAdapter.LookItemClickListener() {
            @Override
            public void onItemClick(int index, String bulletin, String url) {
                if (!TextUtils.isEmpty(url)) {
                    // Type 2 bulletins open through CloudTvSDK with the first stored user's
                    // credentials, and any other type opens the URL in CurrencyWebActivity. The
                    // index from the adapter is used to look into bulletins, so both must hold the
                    // same order.
                    if (bulletins.get(index).getSourceType() == 2) {
                        List<UserEntity> users = ((UserDaoImpl) activity.database.userDao()).getAllUsers();
                        UserEntity entity = users.get(0);
                        String name;
                        // Stored names longer than 11 characters lose their last 8 characters and
                        // the rest is Base64-decoded; for example, a 20-character value decodes
                        // its first 12. Names of 11 characters or fewer are used as stored.
                        if (entity.getName().length() > 11) {
                            String noSuffix = entity.getName().substring(0, entity.getName().length() - 8);
                            byte[] bytes = Base64.decode(noSuffix.getBytes(), Base64.DEFAULT);
                            name = new String(bytes);
                        } else {
                            name = entity.getName();
                        }
                        String cloudPwd = entity.getToken();
                        // The user id is passed as a string. The token is passed as the password
                        // argument and also replaces every literal ${token} in the URL.
                        CloudTvSDK.getInstance().jumpTvSdkWebActivity(entity.getId() + "",
                                cloudPwd, name, url.replace("${token}", cloudPwd));
                    } else {
                        Intent intent = new Intent(activity, CurrencyWebActivity.class);
                        intent.putExtra("tittle", bulletin);
                        intent.putExtra("loadUrl", url);
                        activity.startActivity(intent);
                    }
                }
            }
        });
        mBulletinRv.setAdapter(adapter);
        mBulletinRv.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(int totalItemCount, int lastVisiblePosition) {
                // A scroll to the end while a load is pending does nothing. Otherwise page + 1 is
                // requested, or, once page has reached totalPages (for example page 3 of 3), a
                // no-data toast is shown.
                if (!loadingMore) {
                    if (page < totalPages) {
                        // Clearing refreshing makes showBulletins append this page instead of
                        // replacing the list.
                        refreshing = false;
                        loadingMore = true;
                        presenter.loadBulletins(page + 1, 20);
                    } else {
                        showToast(getString(R.string.no_data));
                    }
                }
            }
        });
    }

    public void showToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void lazyLoad() {
        // Runs on the fragment's lazy load and gives the host activity a white status bar.
        StatusBarUtils.setStatusBarColor(activity, true,
                activity.getColor(R.color.colorWhite));
    }

    @Override
    public void showBulletins(List<BulletinsResponse.DataBean.BulletinInfoListBean> list) {
        // A null or empty result leaves both the list and page unchanged.
        if (list != null && list.size() != 0) {
            if (refreshing) {
                bulletins.clear();
                bulletins = list;
            } else {
                // Appending also advances page by one. Because showPagination writes page as well,
                // whichever of the two runs last decides the value.
                page += 1;
                bulletins.addAll(list);
            }
            // The adapter is created in initViews only after the first loadBulletins call, so a
            // result delivered before that point finds it null.
            if (adapter != null) {
                adapter.setBulletins(bulletins);
            }
        }
    }

    @Override
    public void showPagination(int totalPages, int page) {
        // Overwrites both counters with the values reported for the latest response.
        this.page = page;
        this.totalPages = totalPages;
    }

    @Override
    public void hideProgress() {
        // Clearing the flag lets the next pull or scroll load. The spinner is stopped only for
        // refreshes, since a next-page load never starts it.
        loadingMore = false;
        if (refreshing) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

}
