package com.huawei.cloud.tvsdk.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.manager.SdkJumpManager;
import com.huawei.cloud.tvsdk.mvp.contract.InviteWebViewContract;
import com.huawei.cloud.tvsdk.mvp.presenter.InviteWebViewPresenter;
import com.huawei.cloud.tvsdk.net.data.JoinInviteInfo;
import com.huawei.cloud.tvsdk.ui.widget.LollipopFixedWebView;
import com.huawei.cloud.tvsdk.ui.widget.SdkTitleBar;
import com.huawei.cloud.tvsdk.util.ResourcesUtil;

/**
 * H5 invite page: shows the page given in the URL extra (a family invite or a scanned box). When
 * the page asks to join (it navigates to a non-web address carrying the invite's query parameters,
 * read by JoinInviteInfo), the target box's online state is checked, the join goes out over netty,
 * and the screen returns result 17 with the family id and Joined=true.
 */
@Route(path = "/tvsdk/SdkWebViewActivity")
public class SdkWebViewActivity extends SdkBaseMVPActivity<InviteWebViewContract.view, InviteWebViewPresenter>
        implements InviteWebViewContract.view {

    public static final int CODE_RESULT_CODE = 17;

    public static final int CODE_JOIN_BACK = 1;
    public static final int CODE_ONLINE_STATE_BACK = 2;

    public SdkTitleBar mSdkTitleBar;
    public LollipopFixedWebView mWebView;

    /**
     * Opened by the host through CloudTvSDK rather than from the SDK's scan screen.
     */
    public boolean isOuter;
    public JoinInviteInfo mJoinInviteInfo;

    @Override
    public InviteWebViewPresenter initAttachPresenter() {
        return new InviteWebViewPresenter(this);
    }

    @Override
    public InviteWebViewContract.view initAttachView() {
        return this;
    }

    @Override
    public int getContentViewById() {
        return R.layout.ct_activity_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        mSdkTitleBar = findViewById(R.id.sdk_title_bar);
        mWebView = findViewById(R.id.web_view);
        initTitleStatusBar(mSdkTitleBar, true);
        mSdkTitleBar.addBackClickListener(view -> onBackPressed());

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUrl(request.getUrl());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mSdkTitleBar.setTitle(view.getTitle());
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        isOuter = intent.getBooleanExtra("FROM_OUTER", false);
        String url = intent.getStringExtra("URL");
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * Web addresses load in the page; any other address carrying an inviteCode is the page's join
     * request.
     */
    private boolean handleUrl(Uri uri) {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme) || uri.isOpaque()
                || uri.getQueryParameter("inviteCode") == null) {
            return false;
        }
        JoinInviteInfo joinInviteInfo = new JoinInviteInfo(uri);
        if (joinInviteInfo.loseInfoValues()) {
            showToast(ResourcesUtil.getInstance().getString(R.string.txt_qrcode_unknown));
            return true;
        }
        mJoinInviteInfo = joinInviteInfo;
        showLoadingDialog();
        mPresenter.searchDeviceOnline(joinInviteInfo);
        return true;
    }

    @Override
    public void deviceJoinBack(String msg) {
        mHandler.obtainMessage(CODE_JOIN_BACK, msg).sendToTarget();
    }

    @Override
    public void deviceOnlineStateBack(JoinInviteInfo joinInviteInfo, int onlineStatus) {
        mHandler.obtainMessage(CODE_ONLINE_STATE_BACK, onlineStatus, 0, joinInviteInfo).sendToTarget();
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case CODE_ONLINE_STATE_BACK:
                // 1 is online; the join is sent only to a box that is on.
                if (msg.arg1 == 1) {
                    mPresenter.joinInvite((JoinInviteInfo) msg.obj);
                } else {
                    hideLoadingDialog();
                    showToast(ResourcesUtil.getInstance().getString(R.string.txt_launch_box_offline));
                }
                break;
            case CODE_JOIN_BACK:
                hideLoadingDialog();
                long familyId;
                try {
                    familyId = Long.parseLong(String.valueOf(msg.obj));
                } catch (NumberFormatException e) {
                    familyId = -1L;
                }
                if (isOuter) {
                    // No SDK screen waits for a result: open the home screen on the joined family.
                    if (familyId != -1) {
                        SdkJumpManager.getInstance().jumpHomeActivity(familyId, 1);
                    } else {
                        SdkJumpManager.getInstance().jumpHomeActivity();
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("FamilyId", familyId);
                    intent.putExtra("Joined", true);
                    setResult(CODE_RESULT_CODE, intent);
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
