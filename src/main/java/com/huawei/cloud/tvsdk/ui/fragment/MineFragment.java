/*
 * Displays the current family's cloud devices in a pull-to-refresh list and lets the user unbind a
 * device through a confirmation dialog. Presenter callbacks do not touch views directly: each
 * posts one of the CODE_ constants to mHandler, and handleMessage does the view work. A load
 * starts at page 1, and resetData keeps requesting the next page until the reported total is
 * reached; only then does it show the list read from CacheUtil. The family to show arrives through
 * EventBus TYPE_MAIN events, which are received between registration in initData and unregistering
 * in onDestroy. The failure page is inflated from a ViewStub only when first needed.
 */
package com.huawei.cloud.tvsdk.ui.fragment;

import android.os.Message;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.base.SdkBaseFragment;
import com.huawei.cloud.tvsdk.bean.EventMsg;
import com.huawei.cloud.tvsdk.bean.EventType;
import com.huawei.cloud.tvsdk.listener.NoDoubleClickListener;
import com.huawei.cloud.tvsdk.listener.OnRefreshListener;
import com.huawei.cloud.tvsdk.mvp.contract.MineContract;
import com.huawei.cloud.tvsdk.mvp.presenter.MinePresenter;
import com.huawei.cloud.tvsdk.net.data.CloudDevice;
import com.huawei.cloud.tvsdk.net.data.CloudFamily;
import com.huawei.cloud.tvsdk.net.data.PageInfo;
import com.huawei.cloud.tvsdk.ui.adapter.MineDeviceAdapter;
import com.huawei.cloud.tvsdk.ui.widget.ConfirmDialogNoTitle;
import com.huawei.cloud.tvsdk.ui.widget.SdkPullRefreshLayout;
import com.huawei.cloud.tvsdk.ui.widget.WaitingForLinkDialog;
import com.huawei.cloud.tvsdk.util.CacheUtil;
import com.huawei.cloud.tvsdk.util.ResourcesUtil;
import com.huawei.cloud.tvsdk.util.log.Logger;

import com.huawei.cloud.tvsdk.record.SdkRecordUpload;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的云空间
 */
public class MineFragment extends SdkBaseFragment implements MineContract.view {

    public final String LOG_TAG = MineFragment.class.getSimpleName();
    public View mRootView;
    /* 下拉刷新UI组件 */
    public SdkPullRefreshLayout mPullRefreshLayout;
    /* recyclerView列表 */
    public RecyclerView mRecyclerView;

    public MineDeviceAdapter mAdapter;
    /* 分页参数 */
    public PageInfo mPageInfo = new PageInfo();
    /* 云设备列表 */
    public List<CloudDevice> mCloudDevices;
    /* 当前家庭组 */
    public CloudFamily mCurrentFamily;
    /* 加载失败页面 */
    public ViewStub mFailedVs;
    /* 失败页面UI组件 */
    public ImageView mInsetIv;
    public TextView mTips1Tv;
    public TextView mTips2Tv;
    public TextView mRefreshBtn;
    /* 统一的提示框 */
    public WaitingForLinkDialog mLoadingDialog;
    public MinePresenter mPresenter;

    /**
     * Message codes posted by the view callbacks below and dispatched in handleMessage; each
     * callback uses exactly one code.
     */
    public static final int CODE_SHOW_LINKING = 1;
    public static final int CODE_HIDE_LINKING = 2;
    public static final int CODE_UNBOUND_SUCCESS = 3;
    public static final int CODE_UNBOUND_FAILED = 4;
    public static final int CODE_QUERY_DEVICE_SUCCESS = 5;
    public static final int CODE_QUERY_DEVICE_FAILED = 6;

    @Override
    public int getContentViewById() {
        return R.layout.ct_fragment_mine;
    }

    /**
     * Relies on mRecyclerView and mPullRefreshLayout, so initView must already have run.
     * Registering here lets onPostEventResult receive family switches.
     */
    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        mCloudDevices = new ArrayList<>();
        mAdapter = new MineDeviceAdapter(getBaseActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // A delete action on a row hands that row's device to showDeleteDialog.
        mAdapter.addOnDeleteDeviceListener(this::showDeleteDialog);
        mPresenter = new MinePresenter(getBaseActivity(), this);
        initPullRefreshLayout();
    }

    /**
     * Only looks up the always-present views; the failure page's views are found later in
     * initFailedView.
     */
    @Override
    public void initView(View view) {
        mRootView = view;
        mPullRefreshLayout = (SdkPullRefreshLayout) view.findViewById(R.id.prl_mine);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_mine);
        mLoadingDialog = new WaitingForLinkDialog(getBaseActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ui销毁后,必须取消eventbus订阅
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows cached data first. Passing totalPage 1 means resetData only requests another page when
     * mPageInfo's page number is below 1; otherwise it displays the cached list at once.
     */
    @Override
    public void onLazyLoadData() {
        Logger.i(LOG_TAG, "onLazyLoadData");
        mCloudDevices = CacheUtil.getInstance().getCacheDeviceList();
        // The cached list is dereferenced here, so getCacheDeviceList must not return null.
        Logger.i(LOG_TAG, new StringBuilder("cloudDevices count = ").append(mCloudDevices.size()).toString());
        mCurrentFamily = CacheUtil.getCacheFamily();
        resetData(mCloudDevices, 1);
    }

    @Override
    public void onRefreshData() {
        Logger.i(LOG_TAG, "onRefreshData");
        loadData();
    }

    @Override
    public void showLoadingView() {
        mHandler.obtainMessage(CODE_SHOW_LINKING).sendToTarget();
    }

    @Override
    public void hideLoadingView() {
        mHandler.obtainMessage(CODE_HIDE_LINKING).sendToTarget();
    }

    @Override
    public void queryDeviceListSuccess(int totalPage) {
        // totalPage is boxed into msg.obj and cast back to Integer in handleMessage.
        mHandler.obtainMessage(CODE_QUERY_DEVICE_SUCCESS, totalPage).sendToTarget();
    }

    @Override
    public void queryDeviceListFailed(String errorCode, String errorDesc) {
        // Only the error code is forwarded, because showLoadFailed chooses the page and any extra
        // action by code. The description is dropped.
        mHandler.obtainMessage(CODE_QUERY_DEVICE_FAILED, errorCode).sendToTarget();
    }

    @Override
    public void unboundSuccess(String deviceUserId) {
        mHandler.obtainMessage(CODE_UNBOUND_SUCCESS, deviceUserId).sendToTarget();
    }

    @Override
    public void unboundFailed(String errorCode, String errorDesc) {
        // Only the description is forwarded, to be shown as a toast.
        mHandler.obtainMessage(CODE_UNBOUND_FAILED, errorDesc).sendToTarget();
    }

    /**
     * Codes not listed here are ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case CODE_SHOW_LINKING:
                mLoadingDialog.showDialog();
                break;
            case CODE_HIDE_LINKING:
                mLoadingDialog.hideDialog();
                break;
            case CODE_UNBOUND_SUCCESS:
                unboundCallback(msg.obj.toString());
                break;
            case CODE_UNBOUND_FAILED:
                showToast(msg.obj.toString());
                break;
            case CODE_QUERY_DEVICE_SUCCESS:
                // The list is read from CacheUtil when the message is handled, not carried in the
                // message, so the cache contents at that moment are what gets shown.
                resetData(CacheUtil.getInstance().getCacheDeviceList(), (Integer) msg.obj);
                break;
            case CODE_QUERY_DEVICE_FAILED:
                showLoadFailed(msg.obj.toString());
                break;
            default:
                break;
        }
    }

    // 初始化失败时View
    private void initFailedView() {
        if (mFailedVs == null) {
            if (mRootView != null) {
                mFailedVs = (ViewStub) mRootView.findViewById(R.id.vs_failed);
                View failedView = mFailedVs.inflate();
                mInsetIv = (ImageView) failedView.findViewById(R.id.iv_inset);
                mTips1Tv = (TextView) failedView.findViewById(R.id.tv_tips1);
                mTips2Tv = (TextView) failedView.findViewById(R.id.tv_tips2);
                mRefreshBtn = (TextView) failedView.findViewById(R.id.tv_refresh_btn);
            }
        }
        // After inflation, ViewStub.setVisibility is applied to the inflated layout, so this call,
        // and the GONE call in resetData, show or hide the failure page.
        mFailedVs.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        // Pull-down is disabled while the failure page is up, so retries go through mRefreshBtn.
        // The call after it ends the refresh indicator of the pull that started this load.
        mPullRefreshLayout.setPullDownEnable(false);
        mPullRefreshLayout.stopRefresh(300L);
    }

    // 初始化刷新组件
    private void initPullRefreshLayout() {
        mPullRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onDownRefresh() {
                loadData();
            }

            @Override
            public void onUpRefresh() {
                // 不需要
            }
        });
        mPullRefreshLayout.setPullUpEnable(false);
    }

    // 加载数据
    private void loadData() {
        if (mCurrentFamily == null) {
            return;
        }
        mPageInfo.setPageNum(1);
        mPageInfo.setPageSize(10);
        queryDeviceList(mCurrentFamily.id, mPageInfo);
    }

    // 查询设备列表
    private void queryDeviceList(long familyId, PageInfo pageInfo) {
        mPresenter.queryDeviceList(familyId, pageInfo);
    }

    /**
     * A null family is ignored and the current one is kept.
     */
    public void switchFamily(CloudFamily family) {
        if (family == null) {
            return;
        }
        mCurrentFamily = family;
        loadData();
    }

    // 刷新pageNum数据
    private void resetData(List<CloudDevice> deviceList, int totalPage) {
        int currentPageNum = mPageInfo.getPageNum();
        if (totalPage > currentPageNum) {
            mPageInfo.setPageNum(currentPageNum + 1);
            // mCurrentFamily must be non-null here; its id is read without a check.
            queryDeviceList(mCurrentFamily.id, mPageInfo);
        } else {
            mCloudDevices = deviceList;
            mAdapter.setCurrentFamily(mCurrentFamily);
            mAdapter.setData(mCloudDevices);
            mAdapter.notifyDataSetChanged();
            // The failure stub may never have been inflated, hence the null check.
            if (mFailedVs != null) {
                mFailedVs.setVisibility(View.GONE);
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            mPullRefreshLayout.setPullDownEnable(true);
            mPullRefreshLayout.stopRefresh(300L);
        }
    }

    // 加载失败界面
    private void showLoadFailed(String errorCode) {
        // "-1" selects the network-error page; any other code, including null, selects the generic
        // failure page.
        if("-1".equals(errorCode)){
            showNetFailedView();
        }else{
            showLoadFailedView();
        }
        String tips = null;
        // Each of these two codes also shows its own string as a toast and posts the same
        // TYPE_UNBIND_FAMILY_EXIT event carrying that string. Other codes only change the page.
        if("700013".equals(errorCode)){
            tips = ResourcesUtil.getInstance().getString(R.string.txt_family_exit);
            showToast(tips);
            EventBus.getDefault().post(new EventMsg(EventType.TYPE_UNBIND_FAMILY_EXIT, tips));
        }else if("700003".equals(errorCode)){
            tips = ResourcesUtil.getInstance().getString(R.string.txt_family_dissolution);
            showToast(tips);
            EventBus.getDefault().post(new EventMsg(EventType.TYPE_UNBIND_FAMILY_EXIT, tips));
        }
    }

    /**
     * Same layout as showNetFailedView, with a different image and texts. The retry button reloads
     * from page 1, and each call replaces the previous click listener.
     */
    private void showLoadFailedView(){
        initFailedView();
        mInsetIv.setImageResource(ResourcesUtil.getInstance().getMipmap("ct_bg_load_failed"));
        mTips1Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_load_failed_tips1));
        mTips2Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_load_failed_tips2));
        mRefreshBtn.setVisibility(View.VISIBLE);
        mRefreshBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                loadData();
            }
        });
    }

    /**
     * Network-error variant of the failure page, used for code "-1".
     */
    private void showNetFailedView(){
        initFailedView();
        mInsetIv.setImageResource(ResourcesUtil.getInstance().getMipmap("ct_bg_net_error"));
        mTips1Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_net_error_tips1));
        mTips2Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_net_error_tips2));
        mRefreshBtn.setVisibility(View.VISIBLE);
        mRefreshBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                loadData();
            }
        });
    }

    // 解绑设备
    private void unbound(String deviceUserId) {
        mPresenter.unbound(mCurrentFamily.id, deviceUserId);
    }

    // 弹框
    private void showDeleteDialog(CloudDevice device) {
        SdkRecordUpload.newBuilder().setAction("YunTv.MyPage.UnboundFamily.Click").build().send();
        String message = String.format("你确定要解绑【%s】吗？",device.deviceName);
        ConfirmDialogNoTitle confirmDialog = new ConfirmDialogNoTitle(getBaseActivity());
        confirmDialog.setMessage(message);
        confirmDialog.setOnDialogClickListener((tag, v, index, json) -> {
            // 3: 确认按钮, 2: 取消按钮
            if (index == 3) {
                SdkRecordUpload.newBuilder().setAction("YunTv.UnbindDevice.Enter").build().send();
                unbound(device.userId);
            }else if(index == 2){
                SdkRecordUpload.newBuilder().setAction("YunTv.UnbindDevice.Cancel").build().send();
            }
            return false;
        });
        confirmDialog.show();
    }

    // 解绑回调
    private void unboundCallback(String deviceUserId) {
        Iterator<CloudDevice> iterator = mCloudDevices.iterator();
        while (iterator.hasNext()) {
            CloudDevice currDevice = iterator.next();
            if (deviceUserId.equals(currDevice.userId)) {
                // Removing through the iterator avoids the ConcurrentModificationException that
                // list.remove would cause during iteration.
                iterator.remove();
            }
        }
        Logger.d(LOG_TAG, new StringBuilder("devices count = ").append(mCloudDevices.size()).toString());
        mAdapter.setData(mCloudDevices);
        mAdapter.notifyDataSetChanged();
        // The TYPE_UNBIND event carries no payload; it only signals that an unbind happened.
        EventBus.getDefault().post(new EventMsg(EventType.TYPE_UNBIND, null));
        showToast(ResourcesUtil.getInstance().getString(R.string.txt_unBundling_success));
    }

    private void showToast(String message){
        Toast.makeText(getBaseActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * ThreadMode.MAIN delivers on the main thread. Only TYPE_MAIN events with non-null data are
     * handled, and that data is cast to CloudFamily, so any other payload type throws
     * ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventResult(EventMsg eventMsg) {
        Logger.d("TAG","onPostEventResult");
        if (eventMsg != null) {
            if (EventType.TYPE_MAIN == eventMsg.mType) {
                Object object = eventMsg.data;
                if (object != null) {
                    switchFamily((CloudFamily) object);
                }
            }
        }
    }


}
