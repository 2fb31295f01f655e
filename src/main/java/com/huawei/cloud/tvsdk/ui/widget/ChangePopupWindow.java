/*
 * Shows a full-screen popup listing families, lets the user highlight one and confirm the switch,
 * and reloads the list through a presenter. The presenter reports loading, success and failure
 * through the contract callbacks, which post messages to a handler so every view change happens in
 * handleMessage; messages that arrive while the popup is not showing are dropped. A successful
 * load replaces the list, swaps the selected family for its copy in the new data, caches it,
 * notifies the refresh listener, and warns with a toast and an EventBus event if the selected
 * family is no longer present. An empty or failed load shows the failure panel, whose refresh
 * button queries again.
 */
package com.huawei.cloud.tvsdk.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.bean.EventMsg;
import com.huawei.cloud.tvsdk.bean.EventType;
import com.huawei.cloud.tvsdk.listener.NoDoubleClickListener;
import com.huawei.cloud.tvsdk.mvp.contract.ChangeFamilyContract;
import com.huawei.cloud.tvsdk.mvp.presenter.ChangeFamilyPresenter;
import com.huawei.cloud.tvsdk.net.data.CloudFamily;
import com.huawei.cloud.tvsdk.ui.adapter.ChangeFamilyAdapter;
import com.huawei.cloud.tvsdk.util.CacheUtil;
import com.huawei.cloud.tvsdk.util.CommonUtil;
import com.huawei.cloud.tvsdk.util.ResourcesUtil;
import com.huawei.cloud.tvsdk.util.SystemUtil;

import com.huawei.cloud.tvsdk.record.SdkRecordUpload;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:切换家庭弹窗
 */
public class ChangePopupWindow extends PopupWindow implements ChangeFamilyContract.view {
    /**
     * 展示loading
     */
    public static final int CODE_SHOW_LOADING = 3;
    /**
     * 隐藏loading
     */
    public static final int CODE_HIDE_LOADING = 4;
    /**
     * 家庭列表加载回调
     */
    public static final int CODE_LOAD_SUCCESS = 1;
    /**
     * Message code for a failed query; msg.obj carries the code string passed to
     * queryFamilyListFailed.
     */
    public static final int CODE_LOAD_FAILED = 2;
    /**
     * Created in a field initializer with no Looper argument, so it runs on the looper of the
     * thread that constructs the popup; presenter callbacks from any thread are applied there.
     */
    public final ChangeFamilyHandler mHandler = new ChangeFamilyHandler(this);
    public final Context mContext;
    /**
     * 弹窗根布局
     */
    public View mRootView;
    /**
     * Spinner image: showLoading attaches the rotate animation and hideLoading clears it.
     */
    public ImageView mLinkingIv;
    public View mLoadingView;
    /**
     * Looked up lazily by initLoadFailedView, so it stays null until the first failure or empty
     * result, which is why other methods null-check it.
     */
    public View mLoadFailedView;
    /**
     * 加载失败状态图标
     */
    public ImageView mInsetIv;

    public TextView mTips1Tv;
    public TextView mTips2Tv;
    /**
     * 家庭列表控件
     */
    public View mFamilyListView;
    /**
     * Starts as the constructor's list and is replaced wholesale on each successful load.
     */
    public List<CloudFamily> mCloudFamilyList;
    /**
     * Family highlighted in the adapter and handed to the item listener on confirm; set by
     * setCurrentFamily or a row tap, then replaced by the matching object from each new list. Must
     * be non-null before a success result is applied, since resetCurrentFamily and isFamilyExit
     * read its id.
     */
    public CloudFamily mCurrentFamily;
    /**
     * Created on the first loadData call and reused for every later query, including refresh
     * retries.
     */
    public ChangeFamilyPresenter mPresenter;
    public OnItemClickListener mOnItemClickListener;
    public OnRefreshListener mOnRefreshListener;
    public ChangeFamilyAdapter mAdapter;
    public TextView mChangeBtn;
    /**
     * Loaded once on first showLoading and reused on later loads.
     */
    public Animation mAnimation;

    /**
     * Builds and wires all views and immediately starts a query; that result is only applied if
     * the popup is already showing when the handler receives it.
     */
    public ChangePopupWindow(Context context, List<CloudFamily> cloudFamilyList) {
        super(context);
        mContext = context;
        mCloudFamilyList = cloudFamilyList;
        initView();
    }

    private void doDismiss() {
        dismiss();
    }

    /**
     * Runs on the handler's looper; each code maps to one view update.
     */
    private void handleMessage(Message msg) {
        switch (msg.what) {
            case CODE_LOAD_SUCCESS: {
                List<CloudFamily> cloudFamilyList = CommonUtil.cast(msg.obj);
                showFamilyListData(cloudFamilyList);
                break;
            }
            case CODE_LOAD_FAILED:{
                showLoadFailed(msg.obj.toString());
                break;
            }
            case CODE_SHOW_LOADING:{
                showLoading();
                break;
            }
            case CODE_HIDE_LOADING: {
                hideLoading();
                break;
            }
            default:
                break;
        }
    }

    private void hideLoading() {
        // Clearing the animation first stops the spin so it does not keep running on a hidden
        // view.
        mLinkingIv.clearAnimation();
        mLoadingView.setVisibility(View.GONE);
    }

    private void initData() {
        // Records the switch, passes the currently highlighted family to the item listener, then
        // closes; addOnItemClickListener must have been called before this button is tapped.
        mChangeBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                SdkRecordUpload.newBuilder().setAction("YunTv.SwitchFamily.Enter").build().send();
                mOnItemClickListener.onItemClick(mCurrentFamily);
                doDismiss();
            }
        });
        loadData();
    }

    private void initLoadFailedView() {
        // The null check makes the view lookups and refresh-listener registration happen once,
        // however many failures follow.
        if (mLoadFailedView == null && mRootView != null) {
            mLoadFailedView = mRootView.findViewById(R.id.cl_failed_or_empty);
            mTips1Tv = mRootView.findViewById(R.id.tv_tips1);
            mTips2Tv = mRootView.findViewById(R.id.tv_tips2);
            mInsetIv = mRootView.findViewById(R.id.iv_inset);
            TextView refreshBtn = mRootView.findViewById(R.id.tv_refresh_btn);
            refreshBtn.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Retry goes through the same presenter query, so the loading, success and
                    // failure messages repeat.
                    loadData();
                }
            });
        }
    }

    private void initLoadingView() {
        // Called before initRecyclerView and initData, so these views exist before any loading
        // message can be handled.
        mLoadingView = mRootView.findViewById(R.id.cl_change_loading);
        mLinkingIv = mRootView.findViewById(R.id.iv_loading);
    }

    private void initRecyclerView() {
        RecyclerView familyListRv = mRootView.findViewById(R.id.rv_family);
        mAdapter = new ChangeFamilyAdapter(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        familyListRv.setLayoutManager(manager);
        mAdapter.setData(mCloudFamilyList);
        familyListRv.setAdapter(mAdapter);
        // A row tap only changes the highlight; the actual switch waits for the confirm button.
        mAdapter.setOnItemClickListener((view, position) -> {
            mCurrentFamily = mAdapter.getItem(position);
            mAdapter.setCurrentFamily(mCurrentFamily);
        });
    }

    private void initView() {
        // Inflating against a throwaway LinearLayout with attachToRoot false lets the root's
        // layout params resolve without attaching it anywhere.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.ct_layout_change_family, new LinearLayout(mContext), false);
        mChangeBtn = mRootView.findViewById(R.id.tv_change_btn);
        mFamilyListView = mRootView.findViewById(R.id.cl_family_list);
        // map现有区域设置点击空白关闭功能
        mRootView.findViewById(R.id.cl_view).setOnClickListener(v -> doDismiss());
        // Full-screen window with a half-transparent background, so the tappable blank area above
        // covers the rest of the screen.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(ContextCompat.getDrawable(mContext,R.color.ct_half_transparent));
        setContentView(mRootView);
        setOutsideTouchable(true);
        // Focusable so the popup takes key events and back-key dismissal while it is open.
        setFocusable(true);
        initLoadingView();
        initRecyclerView();
        // Runs last because it starts the query whose results use the views found above.
        initData();
    }

    /**
     * 判断当前家庭是否存在
     *
     * @return 是否存在 true：不存在 | false: 存在
     */
    private boolean isFamilyExit() {
        // Returns true when the id is absent. Example: list ids 1 and 2, current id 3 → no match,
        // returns true; current id 2 → the loop breaks with false.
        long id = mCurrentFamily.id;
        boolean isExit = true;
        for (CloudFamily family : mCloudFamilyList) {
            if (id == family.id) {
                isExit = false;
                break;
            }
        }
        return isExit;
    }

    private void loadData() {
        if (mPresenter == null) {
            mPresenter = new ChangeFamilyPresenter(this);
        }
        mPresenter.queryFamilyList();
    }

    /**
     * 更新 mCurrentFamily 并缓存
     */
    private void resetCurrentFamily() {
        // Matches by id and swaps in the new list's object so later reads see fresh fields; the
        // cache is written only on a match, and with no match the old object stays and the cache
        // is untouched.
        long id = mCurrentFamily.id;
        for (CloudFamily family : mCloudFamilyList) {
            if (id == family.id) {
                // 更新 mCurrentFamily
                mCurrentFamily = family;
                CacheUtil.getInstance().setCacheFamily(family);
                break;
            }
        }
    }

    private void resetData(List<CloudFamily> cloudFamilyList) {
        mCloudFamilyList = cloudFamilyList;
        // Done before updating the adapter so the highlight and refresh listener receive the
        // object from the new list.
        resetCurrentFamily();
        mAdapter.setData(mCloudFamilyList);
        mAdapter.setCurrentFamily(mCurrentFamily);
        mFamilyListView.setVisibility(View.VISIBLE);
        mChangeBtn.setVisibility(View.VISIBLE);
        if (mLoadFailedView!= null) {
            mLoadFailedView.setVisibility(View.GONE);
        }
        // The refresh listener is notified even when the selected family turns out to be missing;
        // the check below then adds the toast and event.
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(mCurrentFamily);
        }
        if (isFamilyExit()) {
            // 当前家庭校验不通过，提示
            showToast(ResourcesUtil.getInstance().getString(R.string.txt_family_not_exist));
            // 自定义事件，家庭校验
            EventBus.getDefault().post(new EventMsg(EventType.TYPE_FAMILY_EXIT, null));
        }
    }

    private void showFamilyListData(List<CloudFamily> cloudFamilyList) {
        // An empty list is treated as a failure; the message string passed as errorCode is not
        // "-1", so the generic load-failed image and texts are shown.
        if (cloudFamilyList == null || cloudFamilyList.isEmpty()) {
            showLoadFailed(ResourcesUtil.getInstance().getString(R.string.txt_change_family_list_empty));
        } else {
            resetData(cloudFamilyList);
        }
    }

    /**
     * errorCode is compared literally with "-1" to choose the network-error image and texts; any
     * other value, including an empty-list message, gets the load-failed variant.
     */
    private void showLoadFailed(String errorCode) {
        initLoadFailedView();
        if ("-1".equals(errorCode)) {
            // 断网
            mInsetIv.setImageResource(ResourcesUtil.getInstance().getMipmap("ct_bg_net_error"));
            mTips1Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_net_error_tips1));
            mTips2Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_net_error_tips2));
        } else {
            // 非断网
            mInsetIv.setImageResource(ResourcesUtil.getInstance().getMipmap("ct_bg_family_load_failed"));
            mTips1Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_change_family_list_tips1));
            mTips2Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_change_family_list_tips2));
        }
        // The loading view is not hidden here; the separate hide-loading message does that.
        mLoadFailedView.setVisibility(View.VISIBLE);
        mFamilyListView.setVisibility(View.GONE);
    }

    private void showLoading() {
        if (mAnimation == null) {
            mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.ct_rotate_loading);
        }
        mLinkingIv.setAnimation(mAnimation);
        mLoadingView.setVisibility(View.VISIBLE);
        mFamilyListView.setVisibility(View.GONE);
        if (mLoadFailedView!= null) {
            mLoadFailedView.setVisibility(View.GONE);
        }
    }

    private void showToast(String content) {
        Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
    }

    public void addOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void addOnRefreshListener(OnRefreshListener onRefreshListener) {
        mOnRefreshListener = onRefreshListener;
    }

    /**
     * Each contract callback posts to mHandler instead of touching views, since the presenter may
     * call back off the UI thread.
     */
    @Override
    public void hideLoadingView() {
        mHandler.obtainMessage(CODE_HIDE_LOADING).sendToTarget();
    }

    @Override
    public void queryFamilyListFailed(String code, String errorMsg) {
        mHandler.obtainMessage(CODE_LOAD_FAILED, code).sendToTarget();
    }

    @Override
    public void queryFamilyListSuccess(List<CloudFamily> data) {
        mHandler.obtainMessage(CODE_LOAD_SUCCESS, data).sendToTarget();
    }

    /**
     * Relies on mAdapter existing, which holds after the constructor, and triggers another query
     * so the selection is checked against fresh data.
     */
    public void setCurrentFamily(CloudFamily currentFamily) {
        mCurrentFamily = currentFamily;
        mAdapter.setCurrentFamily(mCurrentFamily);
        loadData();
    }

    @Override
    public void showAsDropDown(@NonNull View anchor) {
        // On API 24 and above, height is set to the space below the anchor's visible bottom.
        // Example: screen height 1920, rect.bottom 200 → height 1720.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //适配 android 7.0， 兼容处理
            // 7.0 不用计算偏移了，直接在anchor下面展示
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void showLoadingView() {
        mHandler.obtainMessage(CODE_SHOW_LOADING).sendToTarget();
    }

    /**
     * On API 24 and above, the popup is placed at y = anchor top in window + anchor height. On 25
     * and above, height is the remaining screen, with the status bar added when the screen has a
     * notch; mContext must then be an Activity for that check. Example: top 100, anchor 80 → y
     * 180; screen 1920 → 1740, with notch and status bar 60 → 1800.
     */
    public void showPopupWindow(@NonNull View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] offsetXY = new int[2];
            anchor.getLocationInWindow(offsetXY);
            int y = offsetXY[1] + anchor.getHeight();
            int statusBarHeight = SystemUtil.getStatusBarHeight(mContext);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                //适配 android 7.1，兼容处理
                int height = SystemUtil.getScreenHeight(mContext);
                if (SystemUtil.isHasNotchInScreen((Activity) mContext)) {
                    // 额外的screenHeight需要加上statusBarHeight的偏移量
                    setHeight(height + statusBarHeight - y);
                } else {
                    setHeight(height - y);
                }
            }
            // 7.0 不用计算偏移了，直接在anchor下面展示
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0,
                    y);
        } else {
            showAsDropDown(anchor);
        }
    }

    public interface OnItemClickListener {
        /**
         * 选中家庭事件
         *
         * @param cloudFamily
         */
        void onItemClick(CloudFamily cloudFamily);
    }

    /**
     * Called after each successful load with the refreshed selected family, before the existence
     * check.
     */
    public interface OnRefreshListener {
        /**
         * 刷新到当前点击家庭
         *
         * @param cloudFamily 当前点击家庭
         */
        void onRefresh(CloudFamily cloudFamily);
    }

    /**
     * 描述:切换家庭Handler
     */
    public static class ChangeFamilyHandler extends Handler {
        /**
         * A weak reference keeps pending messages from holding a dismissed popup in memory.
         */
        public final WeakReference<ChangePopupWindow> mPopupWindow;

        public ChangeFamilyHandler(ChangePopupWindow popupWindow) {
            mPopupWindow = new WeakReference<>(popupWindow);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            ChangePopupWindow popupWindow = mPopupWindow.get();
            // Skips messages when the popup has been collected or is not showing, so late results
            // never touch hidden views.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.handleMessage(msg);
            }
        }
    }
}
