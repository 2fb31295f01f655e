/*
 * Lists promotional ad records in a pull-to-refresh list, with an empty view when there is no
 * network at start. initViews wires the title bar, the list and the refresh gesture, checks
 * connectivity once, and loads at once if connected. Each load or pull requests up to 100 records
 * of primary type "3" and passes a "200" response to showAds. Subscriptions are kept in a
 * CompositeDisposable that onDestroy clears, so results arriving after teardown are not delivered.
 */
package com.elvevan.telribex.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvevan.telribex.R;
import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.bean.request.DiscoverParams;
import com.elvevan.telribex.bean.response.NewAdResponse;
import com.elvevan.telribex.ui.adapter.DiscoverLookAdapter;
import com.elvevan.telribex.widget.TitleBar;

import com.blankj.utilcode.util.ToastUtils;
import j.h.a.g.callback.PopAdapterCallback;
import app.di.base.StatusBarUtils;
import app.di.base.RequestHeaders;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class PopActivity extends BaseActivity {

  /*
   * 广告展示recycleview
   */
  public DiscoverLookAdapter mAdapter;
  public RecyclerView mAdRecyclerView;
  /*
   * 广告集合
   */
  public List<NewAdResponse.DataBean.RecordsBean> mAds = new ArrayList<>();

  /*
   * 无数据视图
   */
  public RelativeLayout mEmptyView;

  /*
   * 下拉刷新
   */
  public SwipeRefreshLayout mRefreshLayout;
  public TitleBar mTitleBar;

  /**
   * Holds every load subscription; clearing it disposes them so their callbacks do not touch the
   * views of a destroyed activity.
   */
  private final CompositeDisposable mDisposables = new CompositeDisposable();

  /**
   * Returns the activity's current list, which showAds replaces on each successful load.
   */
  public static List getAds(PopActivity activity) {
    return activity.mAds;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onDestroy() {
    mDisposables.clear();
    super.onDestroy();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_pop;
  }

  @Override
  public void initViews() {
    StatusBarUtils.setStatusBarColor(this, true, getColor(R.color.appColor));
    mAdRecyclerView = findViewById(R.id.recyclerView_ad);
    mEmptyView = findViewById(R.id.empty_view);
    mRefreshLayout = findViewById(R.id.my_swipe_refresh_layout);
    mTitleBar = findViewById(R.id.titlebar);
    mTitleBar.setTitleText("热门活动");
    mTitleBar.setOnTitleBarClickListener((position, bar) -> {
      // Position 0 finishes the activity; other positions are ignored.
      if (position == 0) {
        finish();
      }
    });
    LinearLayoutManager ln = new LinearLayoutManager(this);
    ln.setOrientation(RecyclerView.VERTICAL);
    mAdRecyclerView.setLayoutManager(ln);
    mAdapter = new DiscoverLookAdapter(this);
    mAdapter.setListener(new PopAdapterCallback(this));
    mAdRecyclerView.setAdapter(mAdapter);
    // 设置下拉进度的颜色
    mRefreshLayout.setColorSchemeResources(R.color.colorTitleTxt,
        R.color.titleBarColor2);
    // 设置下拉刷新距离上方距离
    mRefreshLayout.setDistanceToTriggerSync(
        (int) (1.5F * mRefreshLayout.getProgressViewEndOffset()));
    // 下拉刷新相应处理
    mRefreshLayout.setOnRefreshListener(() -> loadAds());
    // 首先判断网络
    boolean netState = false;
    try {
      ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo info = connectivity.getActiveNetworkInfo();
      // Treated as offline when there is no active network or the lookup throws.
      netState = null != info && info.isConnected();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // When offline at start, the refresh layout is hidden, so there is no pull gesture to retry
    // with.
    if (!netState) {
      mRefreshLayout.setVisibility(View.GONE);
      mEmptyView.setVisibility(View.VISIBLE);
    } else {
      loadAds();
    }
  }

  /**
   * 从后台获取广告
   */
  @SuppressLint("CheckResult")
  public final void loadAds() {
    DiscoverParams params = new DiscoverParams();
    DiscoverParams.Found found = new DiscoverParams.Found();
    found.setPrimaryType("3");
    params.setFound(found);
    params.setPageIndex(1);
    // Requests a single page of up to 100 records; no further pages are loaded.
    params.setPageSize(100);

    mDisposables.add(ApiProvider.getInstance().getCommonRequest()
        .getDashboardList(RequestHeaders.buildHeaders(getApplicationContext()), params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<NewAdResponse>() {
              @Override
              public void onNext(NewAdResponse rspbean) {
                // A null or non-200 response only stops the spinner, leaving the old list and
                // views as they were.
                if (rspbean != null && rspbean.getHeader().getStatus()
                    .equals("200")) {
                  showAds(rspbean.getData().getRecords());
                } else {
                  mRefreshLayout.setRefreshing(false);
                }
              }

              @Override
              public void onError(Throwable e) {
                mRefreshLayout.setRefreshing(false);
                // Shows the exception's own message as a toast.
                ToastUtils.showShort(e.getMessage());
              }

              @Override
              public void onComplete() {

              }
            }
        ));
  }

  /**
   * @param ads 展示广告
   */
  public void showAds(List<NewAdResponse.DataBean.RecordsBean> ads) {
    mAds = ads;
    // The adapter is created in initViews before any load is started.
    if (mAdapter != null) {
      mAdapter.setRecords(ads);
    }
    // A successful load also recovers from the offline state by showing the list and hiding the
    // empty view.
    mRefreshLayout.setVisibility(View.VISIBLE);
    mEmptyView.setVisibility(View.GONE);
    mRefreshLayout.setRefreshing(false);
  }
}
