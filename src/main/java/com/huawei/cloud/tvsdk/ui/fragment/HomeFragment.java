/*
 * Shows the current family's devices as tabs, with one child page per device, or a shared empty or
 * error panel inflated from a ViewStub when there is nothing to show. Device lists always come
 * from the cached tab device list in CacheUtil, copied into mCloudDeviceList, so tab i, page i and
 * device i stay aligned. Presenter callbacks are turned into mHandler messages, and handleMessage
 * then rebuilds the tabs or shows a failure panel. initData must run after initView because it
 * wires the tab layout and pager that initView finds, and it registers with EventBus until
 * onDestroy, receiving family switch and family exit events.
 */
package com.huawei.cloud.tvsdk.ui.fragment;

import android.os.Message;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.base.SdkBaseFragment;
import com.huawei.cloud.tvsdk.bean.EventMsg;
import com.huawei.cloud.tvsdk.bean.EventType;
import com.huawei.cloud.tvsdk.listener.NoDoubleClickListener;
import com.huawei.cloud.tvsdk.mvp.contract.HomeContract;
import com.huawei.cloud.tvsdk.mvp.presenter.HomePresenter;
import com.huawei.cloud.tvsdk.net.data.CloudDevice;
import com.huawei.cloud.tvsdk.net.data.CloudFamily;
import com.huawei.cloud.tvsdk.net.data.PageInfo;
import com.huawei.cloud.tvsdk.record.SdkRecordUpload;
import com.huawei.cloud.tvsdk.ui.adapter.MainNavBarAdapter;
import com.huawei.cloud.tvsdk.ui.widget.CanScrollViewPager;
import com.huawei.cloud.tvsdk.util.CacheUtil;
import com.huawei.cloud.tvsdk.util.ResourcesUtil;
import com.huawei.cloud.tvsdk.util.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 家庭设备页面
 */
public class HomeFragment extends SdkBaseFragment implements HomeContract.view {
    public static final String TAG = "HomeFragment";

    public CanScrollViewPager mViewPager;

    public TabLayout mTabLayout;

    // 默认显示TAB
    public int mTabLayoutPosition = 0;

    /**
     * One HomeAppFragment per device, in device order; the same list instance is handed to the
     * adapter, so clearing it here also empties the adapter's data.
     */
    public final ArrayList<SdkBaseFragment> mFragments = new ArrayList<>();

    public MainNavBarAdapter mAdapter;

    public HomePresenter mPresenter;

    /**
     * Stays null if the cache has no family or after a family exit event; reloadData does nothing
     * while it is null.
     */
    public CloudFamily mCurrentFamily;

    /**
     * Holds a copy of the cached list; onPageSelected reads it by page position, so its order must
     * match the tabs.
     */
    public final List<CloudDevice> mCloudDeviceList = new ArrayList<>();

    /**
     * Null until the first empty or error panel is needed; being non-null marks the stub as
     * already inflated.
     */
    public ViewStub mEmptyVs;

    public ImageView mInsetIv;

    public TextView mTips1Tv;

    public TextView mTips2Tv;

    public TextView mRefreshBtn;

    public View mRootView;

    /**
     * Reused for every reload and reset to page 1 each time.
     */
    public PageInfo mPageInfo = new PageInfo();

    public static final int CODE_LOAD_DEVICES_SUCCESS = 1;

    public static final int CODE_LOAD_DEVICES_FAILED = 2;

    @Override
    public int getContentViewById() {
        return R.layout.ct_fragment_home;
    }

    @Override
    public void initView(View view) {
        mRootView = view;
        mTabLayout = view.findViewById(R.id.tab_layout_home);
        mViewPager = view.findViewById(R.id.vp_home);
    }

    @Override
    public void handleMessage(Message msg) {
        // Success ignores the device count in msg.obj and rereads the cache; failure expects
        // msg.obj to be the error message posted by queryDeviceListFailed.
        switch (msg.what) {
            case CODE_LOAD_DEVICES_SUCCESS:
                resetDeviceDataByLoad();
                break;
            case CODE_LOAD_DEVICES_FAILED:
                loadDeviceFailed(msg.obj.toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        Logger.d(TAG, "initData");
        // 注册事件总线
        EventBus.getDefault().register(this);
        initCurrentFamily();
        // The adapter is built over mFragments, which stays empty until showLoadDataView adds
        // pages.
        mAdapter = new MainNavBarAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOffscreenPageLimit(0);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mTabLayoutPosition = tab.getPosition();
                Logger.d(TAG, "onTabSelected = " + mTabLayoutPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Logger.d(TAG, "onTabUnselected = " + tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Logger.d(TAG, "onTabReselected");
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Ignores positions with no matching device, e.g. position 3 when only 3 devices
                // (indexes 0 to 2) remain.
                if (getCloudDeviceList().isEmpty() || getCloudDeviceList().size() <= position) {
                    return;
                }
                // Lets the child page for the newly shown device refresh its data.
                postChildRefreshData(getCloudDeviceList().get(position));
                Logger.d(TAG, "onPageSelected = " + position);
                SdkRecordUpload.newBuilder().setAction("YunTv.HomePage.SwitchCloudMoBaiHe.Click").build().send();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initCurrentFamily() {
        // The family is read from the cache, and the presenter is created here, so queries are
        // only possible once initData has run.
        setCurrentFamily(CacheUtil.getCacheFamily());
        mPresenter = new HomePresenter(this);
    }

    // 重新查询第一页设备列表
    private void reloadData() {
        if (getCurrentFamily() == null) {
            return;
        }
        // A reload always restarts from the first page with 10 devices per page.
        mPageInfo.setPageNum(1);
        mPageInfo.setPageSize(10);
        queryDeviceList(mCurrentFamily.id, mPageInfo);
    }

    private void queryDeviceList(long familyId, PageInfo pageInfo) {
        mPresenter.queryDeviceList(familyId, pageInfo);
    }

    /**
     * 重新加载tab数据
     */
    private void resetDeviceDataByLoad() {
        final List<CloudDevice> list = CacheUtil.getInstance().getCacheTabDeviceList();
        // With no devices the empty panel is shown and the in-memory list is cleared, so
        // onPageSelected returns early for any stale pages.
        if (list.size() == 0) {
            Logger.i(TAG, "无设备数据");
            showFamilyDeviceEmpty();
            getCloudDeviceList().clear();
        } else {
            Logger.i(TAG, "刷新设备数据");
            setCloudDeviceList(list);
            refreshData();
        }
    }

    // 清空tab和子页面后重新加载
    private void refreshData() {
        // The pager goes back to page 0 and old tabs and pages are dropped before showLoadDataView
        // rebuilds them, so old and new devices never mix.
        mViewPager.setCurrentItem(0);
        mTabLayout.removeAllTabs();
        mFragments.clear();
        showLoadDataView();
    }

    private void setTabLayout(List<CloudDevice> list) {
        for (CloudDevice cloudDevice : list) {
            // After the loop the tab count and page count both equal the device count.
            mFragments.add(HomeAppFragment.newInstance(cloudDevice));
            mTabLayout.addTab(mTabLayout.newTab());
        }
        Logger.d(TAG, "tab count 2= " + mTabLayout.getTabCount());
        // Passes the same list the adapter already holds, which makes the adapter pick up the new
        // pages.
        mAdapter.setData(mFragments);
        setTabText(list);
    }

    /**
     * 设置TAB文本
     *
     * @param list 设备列表
     */
    private void setTabText(List<CloudDevice> list) {
        if (mTabLayout == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            String deviceName = list.get(i).deviceName;
            if (tabAt != null) {
                // A name of 16 or more characters keeps its first 16 and gains "...", so both a
                // 16-character and a 20-character name become 19 characters; shorter names stay as
                // they are.
                if (deviceName.length() >= 16) {
                    deviceName = deviceName.substring(0, 16) + "...";
                }
                tabAt.setText(deviceName);
            }
        }
    }

    /**
     * 发送消息给子Fragment刷新数据
     */
    private void postChildRefreshData(CloudDevice cloudDevice) {
        Logger.d(TAG, "postChildRefreshData = " + cloudDevice.deviceUserId);
        // 通过事件总线发送
        EventBus.getDefault().post(new EventMsg(EventType.TYPE_MAIN_CHILD, cloudDevice));
    }

    private void showLoadDataView() {
        // 没有设备，就显示空布局
        if (getCloudDeviceList().isEmpty()) {
            showFamilyDeviceEmpty();
        } else {
            setTabLayout(getCloudDeviceList());
            showFamilyDeviceData();
            // The first device is refreshed directly because refreshData has already moved the
            // pager to page 0.
            postChildRefreshData(getCloudDeviceList().get(0));
        }
    }

    /**
     * 显示家庭设备列表
     */
    private void showFamilyDeviceData() {
        // The stub may never have been inflated if no empty or error panel was shown yet.
        if (mEmptyVs != null) {
            mEmptyVs.setVisibility(View.GONE);
        }
        mTabLayout.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.VISIBLE);
    }

    /**
     * 显示空布局
     */
    private void showFamilyDeviceEmpty() {
        initFamilyEmptyView(mRootView);
        mInsetIv.setImageResource(ResourcesUtil.getInstance().getMipmap("ct_bg_family_not_devices"));
        mTips1Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_family_not_devices_tips1));
        mTips2Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_family_not_devices_tips2));
        mRefreshBtn.setVisibility(View.GONE);
        // 上报
        SdkRecordUpload.newBuilder().setAction("YunTv.HomePage.NoCloudMoBaiHeEquipment.Enter").build().send();
    }

    private void initFamilyEmptyView(View view) {
        // ViewStub.inflate may only be called once, so the stub and its views are looked up a
        // single time and later calls reuse the stored references.
        if (mEmptyVs == null && view != null) {
            mEmptyVs = view.findViewById(R.id.vs_empty);
            View inflateView = mEmptyVs.inflate();
            mInsetIv = inflateView.findViewById(R.id.iv_inset);
            mTips1Tv = inflateView.findViewById(R.id.tv_tips1);
            mTips2Tv = inflateView.findViewById(R.id.tv_tips2);
            mRefreshBtn = inflateView.findViewById(R.id.tv_refresh_btn);
            mRefreshBtn.setVisibility(View.GONE);
        }
        // Every call hides the tabs and pager in favour of the panel; showFamilyDeviceData
        // reverses this.
        mEmptyVs.setVisibility(View.VISIBLE);
        mTabLayout.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
    }

    private void setCurrentFamily(CloudFamily cloudFamily) {
        this.mCurrentFamily = cloudFamily;
    }

    private CloudFamily getCurrentFamily() {
        return mCurrentFamily;
    }

    private void setCloudDeviceList(List<CloudDevice> list) {
        mCloudDeviceList.clear();
        mCloudDeviceList.addAll(list);
    }

    private List<CloudDevice> getCloudDeviceList() {
        return mCloudDeviceList;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventResult(EventMsg eventMsg) {
        Logger.d(TAG, "onPostEventResult");
        if (eventMsg == null) {
            return;
        }
        if (EventType.TYPE_MAIN == eventMsg.mType) {
            Object data = eventMsg.data;
            if (data != null) {
                switchFamily((CloudFamily) data);
            }
        } else if (EventType.TYPE_FAMILY_EXIT == eventMsg.mType) {
            setCurrentFamily(null);
        }
    }

    @Override
    public void queryDeviceListSuccess(int deviceCount) {
        // Posts the presenter result to mHandler so the UI is rebuilt in handleMessage instead of
        // in the presenter callback.
        mHandler.obtainMessage(CODE_LOAD_DEVICES_SUCCESS, deviceCount).sendToTarget();
    }

    @Override
    public void queryDeviceListFailed(String errorCode, String errorMsg) {
        mHandler.obtainMessage(CODE_LOAD_DEVICES_FAILED, errorMsg).sendToTarget();
    }

    /**
     * Takes the device list from the cache instead of querying, so the cache must already hold the
     * new family's devices.
     */
    public void switchFamily(CloudFamily cloudFamily) {
        mTabLayoutPosition = 0;
        setCurrentFamily(cloudFamily);
        setCloudDeviceList(CacheUtil.getInstance().getCacheTabDeviceList());
        refreshData();
    }

    private void loadDeviceFailed(String errorMsg) {
        // The message "-1" selects the network error panel; any other message shows the
        // load-failed panel and a toast with that message.
        if ("-1".equals(errorMsg)) {
            showNetErrorView();
        } else {
            showLoadDeviceFailed();
            showToast(errorMsg);
        }
    }

    private void showLoadDeviceFailed() {
        initFamilyEmptyView(mRootView);
        mInsetIv.setImageResource(ResourcesUtil.getInstance().getMipmap("ct_bg_load_failed"));
        mTips1Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_load_failed_tips1));
        mTips2Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_load_failed_tips2));
        mRefreshBtn.setVisibility(View.VISIBLE);
        // Each call installs a new listener, replacing the previous one, and a tap re-queries the
        // first page through reloadData.
        mRefreshBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                reloadData();
            }
        });
    }

    private void showNetErrorView() {
        initFamilyEmptyView(mRootView);
        mInsetIv.setImageResource(ResourcesUtil.getInstance().getMipmap("ct_bg_net_error"));
        mTips1Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_net_error_tips1));
        mTips2Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_net_error_tips2));
        mRefreshBtn.setVisibility(View.VISIBLE);
        mRefreshBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                reloadData();
            }
        });
    }

    private void showToast(String msg) {
        Toast.makeText(getBaseActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The first visible load builds tabs straight from the cached device list without a network
     * query.
     */
    @Override
    public void onLazyLoadData() {
        Logger.d(TAG, "onLazyLoadData");
        setCloudDeviceList(CacheUtil.getInstance().getCacheTabDeviceList());
        showLoadDataView();
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the registration in initData, so events stop reaching this
        // fragment after it is destroyed.
        super.onDestroy();
        // 注销事件总线
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefreshData() {
        Logger.i(TAG, "onRefreshData");
        resetDeviceDataByLoad();
    }
}
