/*
 * Base activity that fixes the setup order for SDK screens and adds a message handler that skips
 * dead pages, plus a click listener routed through NoDoubleClickListener. onCreate sets the
 * layout, then calls initView, creates the loading dialog, then calls initPresenter and initData.
 * Subclasses can therefore use the dialog from initPresenter on, but not in initView. Messages
 * posted to mHandler reach handleMessage only while SystemUtil considers the activity valid.
 */
package com.huawei.cloud.tvsdk.base;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.huawei.cloud.tvsdk.listener.NoDoubleClickListener;
import com.huawei.cloud.tvsdk.ui.widget.WaitingForLinkDialog;
import com.huawei.cloud.tvsdk.util.SystemUtil;

import java.lang.ref.WeakReference;

public abstract class SdkBaseActivity extends AppCompatActivity {

    public String LOG_TAG = this.getClass().getSimpleName();

    /**
     * The handler holds the activity only through a WeakReference, so a queued message does not
     * keep a finished activity reachable.
     */
    public BaseActivityHandler mHandler = new BaseActivityHandler(this);
    public WaitingForLinkDialog mLoadingDialog;

    public abstract int getContentViewById();

    public abstract void initView();

    public abstract void initData();

    public abstract void initPresenter();

    public abstract void handleMessage(Message msg);


    private void initLoadingDialog() {
        mLoadingDialog = new WaitingForLinkDialog(this);
    }

    public void initTitleStatusBar(View view, boolean isDarkTextColor) {
        SystemUtil.resizeTitleBar(view);
        SystemUtil.translucentStatusBar(this);
        SystemUtil.refreshStatusBarTextColor(this, isDarkTextColor);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewById());
        initView();
        initLoadingDialog();
        initPresenter();
        initData();
    }

    /**
     * 防重复点击的点击回调
     */
    public void onClickNoDouble(View view) {

    }

    /**
     * Call after setContentView. Every id must exist in the layout, because findViewById returns
     * null for an unknown id and the setOnClickListener call would then throw.
     */
    public void setOnNoDoubleClickListener(int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(mNoDoubleClickListener);
        }
    }

    /**
     * Sets the text and shows the dialog even if it is already showing, unlike the no-argument
     * version. It does nothing before onCreate has created the dialog.
     */
    public void showLoadingDialog(String content) {
        if (mLoadingDialog != null) {
            mLoadingDialog.setLoadText(content);
            mLoadingDialog.showDialog();
        }
    }

    public void showLoadingDialog() {
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.showDialog();
        }
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.hideDialog();

        }
    }

    public static class BaseActivityHandler extends Handler {
        public WeakReference<SdkBaseActivity> mActivity;

        public BaseActivityHandler(SdkBaseActivity activity) {
            this.mActivity = new WeakReference<>(activity);
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (mActivity == null) {
                return;
            }
            SdkBaseActivity activity = mActivity.get();
            // 页面已失效时不再处理消息
            if (!SystemUtil.isValidContext(activity)){
                return;
            }
            activity.handleMessage(msg);
        }
    }

    /**
     * Every view registered through setOnNoDoubleClickListener shares this one listener. It
     * forwards onNoDoubleClick to onClickNoDouble, which is the method subclasses override.
     */
    public NoDoubleClickListener mNoDoubleClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            onClickNoDouble(v);
        }
    };
}
