/*
 * WebView subclass that applies one set of settings in every constructor, installs the app's own
 * WebViewClient and WebChromeClient, and adds a thin horizontal ProgressBar as a child view.
 * videoFlag is read by CurrencyWebActivity's file chooser to pick video recording over a photo.
 * The back key walks the page history while any remains, and pausing turns JavaScript off until
 * resume turns it back on.
 */
package com.elvevan.telribex.ui.currency;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.elvevan.telribex.R;

import app.webclient.CustomWebChromeClient;
import app.webclient.CustomWebViewClient;

/**
 * 描述：WebView容器
 */
public class CustomWebView extends WebView {
    /**
     * False by default, so file choosers start a photo capture unless this is set.
     */
    public boolean videoFlag = false;
    public ProgressBar progressBar;
    public final Context context;
    public String currentUrl;

    public CustomWebView(Context context) {
        super(context);
        this.context = context;
        initWebView();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initWebView();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initWebView();
    }

    /**
     * Runs from each constructor right after super, so settings and clients are in place before
     * any page loads.
     */
    public final void initWebView() {
        WebSettings settings = this.getSettings();
        settings.setJavaScriptEnabled(true);
        //设置js可以直接打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //是否允许通过file url加载的Javascript读取本地文件
        settings.setAllowUniversalAccessFromFileURLs(false);
        // 支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        //缩放至屏幕大小
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //默认编码
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        //滚动条默认不显示
        setHorizontalScrollBarEnabled(false);
        //滚动看样式
        setScrollbarFadingEnabled(true);
        setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        //滚动模式
        setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        //加载图片
        settings.setLoadsImagesAutomatically(true);
        // 允许加载混合内容
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebSettings webSettings = getSettings();
            // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images,
            // instead of blocking all of them.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 设置WebViewClient, WebChromeClient
        this.setWebViewClient(new CustomWebViewClient(CustomWebView.this));
        this.setWebChromeClient(new CustomWebChromeClient(CustomWebView.this));
        // 进度条
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        // The height of 2 is in pixels and the width fills the view; as a child of the WebView the
        // bar is drawn over the top of the page.
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
        Drawable drawable = getResources().getDrawable(R.drawable.progress_bar_states);
        progressBar.setProgressDrawable(drawable);
        this.addView(progressBar);
        //设置下载监听
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            }
        });
    }

    public boolean isVideoFlag() {
        return videoFlag;
    }

    public void setVideoFlag(boolean videoFlag) {
        this.videoFlag = videoFlag;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when history exists; every other key returns false without
        // WebView's own handling, leaving the event to the activity, whose onBackPressed then
        // finishes.
        if(keyCode == KeyEvent.KEYCODE_BACK && canGoBack()){
            goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // JavaScript stays off while paused; onResume must follow for page scripts, bridge calls
        // included, to run again.
        getSettings().setJavaScriptEnabled(false);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onResume() {
        super.onResume();
        getSettings().setJavaScriptEnabled(true);
    }
}
