package com.elvevan.telribex.ui.discover;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvevan.telribex.R;
import com.elvevan.telribex.bean.response.NewAdResponse;
import com.elvevan.telribex.ui.adapter.DiscoverLookAdapter;
import com.elvevan.telribex.ui.adapter.DiscoverPlayBannerAdapter;
import com.elvevan.telribex.ui.adapter.DiscoverSettingAdapter;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.ui.currency.CurrencyWebActivity;
import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.widget.CustomScrollView;

import app.di.base.StatusBarUtils;
import app.discover.mvp.DiscoverPresenter;
import app.discover.mvp.DiscoverView;

import java.util.List;

import javax.inject.Inject;

/**
 * The discover tab: a banner (section 1), a row of settings entries (section 2), a play banner
 * (section 3) and a paged "look" list that loads its next page when the scroll view reaches the
 * bottom. Every item opens its link in CurrencyWebActivity.
 */
public class DiscoverFragment extends BaseFragment implements DiscoverView {

    @Inject
    public MainActivity hostActivity;
    @Inject
    public DiscoverPresenter presenter;

    public SwipeRefreshLayout mRefreshLayout;
    public CustomScrollView mScrollView;
    public RecyclerView mBannerRv;
    public RecyclerView mSettingRv;
    public RecyclerView mPlayRv;
    public RecyclerView mLookRv;

    public DiscoverPlayBannerAdapter bannerAdapter;
    public DiscoverSettingAdapter settingAdapter;
    public DiscoverPlayBannerAdapter playAdapter;
    public DiscoverLookAdapter lookAdapter;

    /**
     * The last page of the look list shown, and the number of pages the server reported.
     */
    public int lookPageIndex = 1;
    public int lookPageCount = 1;
    /**
     * Set once the sections have been requested, so showing the tab again does not reload them.
     */
    public boolean loaded;

    @Inject
    public DiscoverFragment() {
    }

    /**
     * The page of the look list last shown by fragment.
     */
    public static int getLookPageIndex(DiscoverFragment fragment) {
        return fragment.lookPageIndex;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    public void initViews() {
        mRefreshLayout = rootView.findViewById(R.id.discover_refresh_layout);
        mScrollView = rootView.findViewById(R.id.discover_scroll_view);
        mBannerRv = rootView.findViewById(R.id.discover_banner_rv);
        mSettingRv = rootView.findViewById(R.id.discover_setting_rv);
        mPlayRv = rootView.findViewById(R.id.discover_play_rv);
        mLookRv = rootView.findViewById(R.id.discover_look_rv);

        bannerAdapter = new DiscoverPlayBannerAdapter(hostActivity);
        bannerAdapter.setListener((position, title, link) -> openLink("点击发现页轮播图", title, link));
        mBannerRv.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
        mBannerRv.setAdapter(bannerAdapter);

        settingAdapter = new DiscoverSettingAdapter(hostActivity);
        settingAdapter.setListener((position, title, link) -> openLink("点击发现页功能入口", title, link));
        mSettingRv.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
        mSettingRv.setAdapter(settingAdapter);

        playAdapter = new DiscoverPlayBannerAdapter(hostActivity);
        playAdapter.setListener((position, title, link) -> openLink("点击发现页玩法", title, link));
        mPlayRv.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
        mPlayRv.setAdapter(playAdapter);

        lookAdapter = new DiscoverLookAdapter(hostActivity);
        lookAdapter.setListener((index, title, link) -> openLink("点击发现页看看", title, link));
        mLookRv.setLayoutManager(new LinearLayoutManager(hostActivity));
        // The scroll view scrolls the list; its own scrolling would fight it.
        mLookRv.setNestedScrollingEnabled(false);
        mLookRv.setAdapter(lookAdapter);

        mScrollView.setScanScrollChangedListener(new ScrollEdgeListener(this));
        mRefreshLayout.setOnRefreshListener(() -> presenter.init());

        presenter.attachView(this);
    }

    @Override
    public void lazyLoad() {
        StatusBarUtils.setStatusBarIconMode(hostActivity, true);
        if (!loaded) {
            loaded = true;
            mRefreshLayout.setRefreshing(true);
            presenter.init();
        }
        presenter.markPageStart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            presenter.reportPageDuration();
        }
    }

    /**
     * Logs the click and opens link, titled title; an item without a link does nothing.
     */
    public void openLink(String action, String title, String link) {
        presenter.logAction(action, title);
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Intent intent = new Intent(hostActivity, CurrencyWebActivity.class);
        intent.putExtra("tittle", title);
        intent.putExtra("loadUrl", link);
        startActivity(intent);
    }

    @Override
    public void showFirstSection(List<NewAdResponse.DataBean.RecordsBean> list) {
        bannerAdapter.setRecords(list);
    }

    @Override
    public void showSecondSection(List<NewAdResponse.DataBean.RecordsBean> list) {
        settingAdapter.setRecords(list);
    }

    @Override
    public void showThirdSection(List<NewAdResponse.DataBean.RecordsBean> list) {
        playAdapter.setRecords(list);
    }

    /**
     * Page 1 replaces the list; a later page is appended.
     */
    @Override
    public void showDiscoverList(List<NewAdResponse.DataBean.RecordsBean> list, int count, int index) {
        lookPageCount = count;
        lookPageIndex = index;
        if (index == 1) {
            lookAdapter.setRecords(list);
        } else {
            lookAdapter.addRecords(list);
        }
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showError() {
        showToast(getString(R.string.g_network_error));
    }

    @Override
    public void showMessage(int messageId, Object... args) {
        showToast(getString(messageId, args));
    }

    public void showToast(String text) {
        Toast.makeText(hostActivity, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Back goes to the presenter, which exits on a second press within 1.5 s.
     */
    @Override
    public boolean handleBackPressed() {
        presenter.onBackPressed();
        return true;
    }

    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * The scroll view's edge listener. CustomScrollView loads the next look page through this$0
     * when the bottom is reached; the top needs nothing, since pulling down refreshes.
     */
    public static class ScrollEdgeListener implements CustomScrollView.ScanScrollChangedListener {
        public final DiscoverFragment this$0;

        public ScrollEdgeListener(DiscoverFragment fragment) {
            this.this$0 = fragment;
        }

        public void onScrollToTop() {
        }
    }
}
