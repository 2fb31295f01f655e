/*
 * Shows the apps available on one cloud device and lets the user pick one to link to it. The
 * device comes from the fragment arguments or from a main-child EventBus event, and loadData asks
 * HomeAppPresenter for its online state first; only an online device leads on to an app-list
 * query. The presenter answers through the HomeAppContract.view callbacks, which post their
 * results to mHandler under the CODE_ constants; handleMessage then switches between the list and
 * a lazily inflated failure screen, or shows toasts and the link dialog. initData reads views
 * bound in initView, so initView must run first, and events arrive only between onStart and
 * onStop.
 */
package com.huawei.cloud.tvsdk.ui.fragment;

import android.os.Bundle;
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
import com.huawei.cloud.tvsdk.mvp.contract.HomeAppContract;
import com.huawei.cloud.tvsdk.mvp.presenter.HomeAppPresenter;
import com.huawei.cloud.tvsdk.net.data.CloudAppInfo;
import com.huawei.cloud.tvsdk.net.data.CloudDevice;
import com.huawei.cloud.tvsdk.record.SdkRecordUpload;
import com.huawei.cloud.tvsdk.ui.adapter.HomeAppAdapter;
import com.huawei.cloud.tvsdk.ui.widget.SdkPullRefreshLayout;
import com.huawei.cloud.tvsdk.ui.widget.WaitingForLinkDialog;
import com.huawei.cloud.tvsdk.util.ResourcesUtil;
import com.huawei.cloud.tvsdk.util.log.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeAppFragment extends SdkBaseFragment implements HomeAppContract.view {
    
    /**
     * Argument key under which newInstance stores the device and initData reads it back.
     */
    public static final String KEY = "DEVICE";
    
    public static String TAG = "HomeAppFragment";
    
    /**
     * Query the app list success.
     */
    public static final int CODE_LOAD_APP_SUCCESS = 1;
    
    /**
     * Query the app list failed.
     */
    public static final int CODE_LOAD_APP_FAILED = 2;
    
    /**
     * Show link device interface.
     */
    public static final int CODE_SHOW_LINKING = 3;
    
    /**
     * Hide link device interface.
     */
    public static final int CODE_HIDE_LINKING = 4;
    
    /**
     * Link device success.
     */
    public static final int CODE_LINK_DEVICE_SUCCESS = 5;
    
    /**
     * Link device failed.
     */
    public static final int CODE_LINK_DEVICE_FAILED = 6;
    
    /**
     * Start connect device.
     */
    public static final int CODE_START_CONNECT= 7;
    
    /**
     * Get online state back
     */
    public static final int CODE_GET_ONLINE_STATE = 8;
    
    public SdkPullRefreshLayout mPullRefreshLayout;
    
    public RecyclerView mRecyclerView;
    
    public TextView mTitleTv;
    
    /**
     * Stays null until the first failure screen is needed, so it also marks whether the stub has
     * been inflated. Once inflated, setting the stub's visibility applies to the inflated layout.
     */
    public ViewStub mFailedVs;
    
    /**
     * These four failure-screen views are bound only in initFailedView and stay null until a
     * failure or empty screen has been shown.
     */
    public ImageView mInsetIv;
    
    public TextView mTips1Tv;
    
    public TextView mTips2Tv;
    
    public TextView mRefreshBtn;
    
    public HomeAppAdapter mAdapter;
    
    public HomeAppPresenter mPresenter;
    
    /**
     * Set in initData from the arguments and replaced by each accepted event; loadData does
     * nothing while it is null.
     */
    public CloudDevice mDevice;
    
    /**
     * Dialog shown while waiting to link to the device.
     */
    public WaitingForLinkDialog mLinkDialog;
    
    /**
     * Saved in initView so that initFailedView can find the ViewStub later.
     */
    public View mRootView;
    
    private View getRootView() {
        return mRootView;
    }
    
    /**
     * Inflates the stub only on first use and binds its children; later calls just show it again.
     * Callers then fill in the image, texts and button for their own case.
     */
    private void initFailedView() {
        if (mFailedVs == null) {
            // Create failed view
            mFailedVs = (ViewStub) getRootView().findViewById(R.id.vs_failed);
            View view = mFailedVs.inflate();
            mInsetIv = (ImageView) view.findViewById(R.id.iv_inset);
            mTips1Tv = (TextView) view.findViewById(R.id.tv_tips1);
            mTips2Tv = (TextView) view.findViewById(R.id.tv_tips2);
            mRefreshBtn = (TextView) view.findViewById(R.id.tv_refresh_btn);
        }
        mFailedVs.setVisibility(View.VISIBLE);
        // Turning off pull-down leaves the refresh button, where shown, as the only retry on this
        // screen; showDataView turns pull-down back on.
        mPullRefreshLayout.setPullDownEnable(false);
        mPullRefreshLayout.stopRefresh(300);
    }
    
    private void initPullRefreshLayout() {
        mPullRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onUpRefresh() {
            
            }
            
            @Override
            public void onDownRefresh() {
                loadData();
            }
        });
        // Only the pull-down gesture refreshes; onUpRefresh is intentionally empty because pull-up
        // is disabled.
        mPullRefreshLayout.setPullUpEnable(false);
    }
    
    private void initRecyclerView() {
        mAdapter = new HomeAppAdapter(getBaseActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        mRecyclerView.setAdapter(mAdapter);
        
        //adapter onclick
        mAdapter.setOnItemClickListener((view, position) -> waitForLinkToDevice(position));
    }
    
    /**
     * Starts the load chain with the online-state query rather than the app list; the list is
     * requested only once getOnlineStateBack reports the device online.
     */
    private void loadData() {
        if ((mDevice == null) || (mPresenter == null)) {
            return;
        }
        Logger.d(TAG, "loadData");
        Logger.d(TAG, "Device userId = " + mDevice.deviceUserId);
        // Get online state
        mPresenter.getOnlineState(mDevice);
    }
    
    public static HomeAppFragment newInstance(CloudDevice device) {
        Logger.d(TAG, "HomeAppFragment newInstance");
        HomeAppFragment f = new HomeAppFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY, device);
        f.setArguments(args);
        return f;
    }
    
    /**
     * Maps the online state onto error codes for showLoadFailed. For example, 1 queries the list,
     * 0 becomes "-1" and shows the offline view, and -100 shows the network view; any other value
     * shows the generic failed view. hideLinking closes any open link dialog before a failure
     * screen appears.
     */
    private void onlineStateBack(int onlineState) {
        if (1 == onlineState) {
            queryAppList();
        } else if (0 == onlineState) {
            // Device offline
            hideLinking();
            showLoadFailed(String.valueOf(-1));
        } else {
            // Online state query failed
            hideLinking();
            showLoadFailed(String.valueOf(onlineState));
        }
    }
    
    private void queryAppList() {
        mPresenter.queryAppList(mDevice);
    }
    
    private void showAppData(List<CloudAppInfo> list) {
        // Clearing the flag lets a later offline result send its record again.
        isDeviceOff = false;
        // A null or empty list is shown as the no-apps screen, not as an empty RecyclerView.
        if ((list == null) || list.isEmpty()) {
            showAppListEmptyView();
        } else {
            // show data
            mAdapter.setData(list);
            mAdapter.notifyDataSetChanged();
            showDataView();
        }
    }
    
    private void showAppListEmptyView() {
        initFailedView();
        // show empty app list view
        mInsetIv.setImageResource(ResourcesUtil.getInstance().getMipmap(
                "ct_bg_device_no_applist"));
        mTips1Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_devices_no_data_tips1));
        mTips2Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_devices_no_data_tips2));
        // No retry button is offered here, and pull-down is off, so only a later loadData call
        // from a lazy load or an event replaces this screen.
        mRefreshBtn.setVisibility(View.GONE);
        mTitleTv.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        
        // Sends a usage record each time the empty screen is shown.
        SdkRecordUpload.newBuilder().setAction("YunTv.HomePage.CloudMoBaiHeNoApplication.Enter")
                .build()
                .send();
    }
    
    private void showDataView() {
        mTitleTv.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // The stub may never have been inflated if every load so far has succeeded.
        if (mFailedVs != null) {
            mFailedVs.setVisibility(View.GONE);
        }
        mPullRefreshLayout.setPullDownEnable(true);
        mPullRefreshLayout.stopRefresh(300);
    }

    /**
     * Stops the offline usage record from being sent again while the device stays offline. The
     * data, load-failed and network-failed paths clear it, so the next offline result records
     * again.
     */
    public boolean isDeviceOff = false;
    
    private void showDeviceOffLineView() {
        initFailedView();
        // show offline view
        mInsetIv.setImageResource(ResourcesUtil.getInstance().getMipmap("ct_bg_device_offline"));
        mTips1Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_devices_offline_tips1));
        mTips2Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_devices_offline_tips2));
        mRefreshBtn.setVisibility(View.GONE);
        mTitleTv.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        if (!isDeviceOff) {
            isDeviceOff = true;
            SdkRecordUpload.newBuilder().setAction("YunTv.HomePage.CloudMoBaiHeNotonline.Enter").build().send();
        }
    }
    
    /**
     * Picks one of three failure screens from the code: "-1" is offline, "-100" is network and
     * anything else is generic. The two codes checked below add a toast on top of the generic
     * screen; for example, "700013" shows the load-failed view and then the family-exit message.
     */
    private void showLoadFailed(String errorCode) {
        // Show error view
        if ("-1".equals(errorCode)) {
            showDeviceOffLineView();
        } else if ("-100".equals(errorCode)) {
            showNetFailedView();
        } else {
            showLoadFailedView();
        }
    
        // Toast some other errors
        if ("700013".equals(errorCode)) {
            showToast(ResourcesUtil.getInstance().getString(R.string.txt_family_exit));
        } else if ("700003".equals(errorCode)) {
            showToast(ResourcesUtil.getInstance().getString(R.string.txt_family_dissolution));
        }
    }
    
    private void showLoadFailedView() {
        initFailedView();
        isDeviceOff = false;
        // Show load failed view
        mInsetIv.setImageResource(ResourcesUtil.getInstance().getMipmap("ct_bg_load_failed"));
        mTips1Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_load_failed_tips1));
        mTips2Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_load_failed_tips2));
        mRefreshBtn.setVisibility(View.VISIBLE);
        // A fresh listener is set on each show; NoDoubleClickListener filters out repeated taps
        // before loadData runs.
        mRefreshBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                loadData();
            }
        });
        mTitleTv.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }
    
    private void showNetFailedView() {
        initFailedView();
        isDeviceOff = false;
        // Show network failed view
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
        mTitleTv.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }
    
    private void showToast(String message) {
        Toast.makeText(getBaseActivity(), message, Toast.LENGTH_SHORT).show();
    }
    
    /**
     * The string "0" means the connection succeeded, so the online state is queried again to
     * restart the load chain; any other code goes to the same failure mapping as a failed list
     * query.
     */
    private void startConnectBack(String errorCode) {
        if ("0".equals(errorCode)) {
            // Connect success. Get online state
            mPresenter.getOnlineState(mDevice);
        } else {
            // Have error code. Show failed view
            showLoadFailed(errorCode);
        }
    }
    
    /**
     * Wait for link to device.
     * @param position Position of item
     */
    private void waitForLinkToDevice(int position) {
        // The click is recorded before the link request is sent.
        SdkRecordUpload.newBuilder()
              .setAction("YunTv.HomePage.Pull.Application.Click")
              .build()
              .send();
        // The position is resolved against the adapter's current data, which showAppData replaces
        // on each successful load.
        CloudAppInfo appInfo = mAdapter.getItem(position);
        // Do link device
        mPresenter.doLinkToDevice(appInfo);
    }
    
    /**************************************************************************/
    /***                       View implement
    /**************************************************************************/
    
    @Override
    public void queryAppListSuccess(List<CloudAppInfo> list) {
        // Each callback below only wraps its result in a message; all view changes happen in
        // handleMessage.
        mHandler.obtainMessage(CODE_LOAD_APP_SUCCESS, list).sendToTarget();
    }
    
    @Override
    public void queryAppListFailed(String errorCode, String msg) {
        // Only the error code is passed on; msg is dropped.
        mHandler.obtainMessage(CODE_LOAD_APP_FAILED, errorCode).sendToTarget();
    }
    
    @Override
    public void showLinking(String launchTip) {
        mHandler.obtainMessage(CODE_SHOW_LINKING, launchTip).sendToTarget();
    }
    
    @Override
    public void hideLinking() {
        mHandler.obtainMessage(CODE_HIDE_LINKING).sendToTarget();
    }
    
    @Override
    public void doLinkToDeviceSuccess(String message) {
        mHandler.obtainMessage(CODE_LINK_DEVICE_SUCCESS, message).sendToTarget();
    }
    
    @Override
    public void doLinkToDeviceFailed(String errorCode) {
        mHandler.obtainMessage(CODE_LINK_DEVICE_FAILED, errorCode).sendToTarget();
    }
    
    @Override
    public void doStartConnectBack(String errorCode, String message) {
        // Only the error code matters to startConnectBack, so the message text is not forwarded.
        mHandler.obtainMessage(CODE_START_CONNECT, errorCode).sendToTarget();
    }
    
    @Override
    public void getOnlineStateBack(int onlineState) {
        // The int is boxed into msg.obj and unboxed again by the cast in handleMessage.
        mHandler.obtainMessage(CODE_GET_ONLINE_STATE, onlineState).sendToTarget();
    }
    
    /**
     * Dispatches on the CODE_ constants posted by the callbacks above; unknown codes are ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case CODE_LOAD_APP_SUCCESS:
                showAppData((List<CloudAppInfo>) msg.obj);
                break;
            
            case CODE_LOAD_APP_FAILED:
                showLoadFailed(msg.obj.toString());
                break;
          
            case CODE_GET_ONLINE_STATE:
                onlineStateBack((int) msg.obj);
                break;

            case CODE_START_CONNECT:
                startConnectBack(msg.obj.toString());
                break;
        
            // Link success and link failure are handled the same way: both toast the text they
            // carry.
            case CODE_LINK_DEVICE_SUCCESS:
            case CODE_LINK_DEVICE_FAILED:
                showToast(msg.obj.toString());
                break;
            
            // mLinkDialog exists only after initView, so this message must not arrive before the
            // view is set up.
            case CODE_SHOW_LINKING:
                String launchTip = msg.obj.toString();
                mLinkDialog.showDialog(launchTip);
                break;
            
            case CODE_HIDE_LINKING:
                mLinkDialog.hideDialog();
                break;
            
            default:
                break;
        }
    }
    
    @Override
    public int getContentViewById() {
        return R.layout.ct_fragment_home_app;
    }
    
    @Override
    public void initData() {
        Logger.d(TAG, "initData");
        mPresenter = new HomeAppPresenter(this);
        mDevice = (CloudDevice) getArguments().getSerializable(KEY);
        Logger.d(TAG, "Device userId = " + mDevice.deviceUserId);
        mTitleTv.setText("云魔百合互动");
        initPullRefreshLayout();
        initRecyclerView();
    }
    
    @Override
    public void initView(View view) {
        mRootView = view;
        mTitleTv = (TextView) view.findViewById(R.id.tv_app_title);
        mPullRefreshLayout = (SdkPullRefreshLayout) view.findViewById(R.id.prl_app);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_app);
        mLinkDialog = new WaitingForLinkDialog(getBaseActivity());
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d(TAG, "onDestroy");
    }
    
    @Override
    public void onLazyLoadData() {
        Logger.d(TAG, "onLazyLoadData");
        loadData();
    }
    
    /**
     * Runs on the main thread through EventBus. Only TYPE_MAIN_CHILD events with data are
     * accepted; each one replaces the current device and reloads from the online-state step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventResult(EventMsg event) {
        Logger.d(TAG, "onPostEventResult");
        if ((event == null) || (EventType.TYPE_MAIN_CHILD != event.mType)) {
            return;
        }
        if (event.data == null) {
            return;
        }
        // eventBus
        mDevice = (CloudDevice) event.data;
        loadData();
    }
    
    @Override
    public void onRefreshData() {
        Logger.d(TAG, "onRefreshData");
    }
    
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }
    
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    
}
