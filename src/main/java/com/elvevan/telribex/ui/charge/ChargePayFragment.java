/*
 * Loads the charge URL from ChargePayActivity into a WebView and sends payment links to external
 * apps. shouldOverrideUrlLoading starts those apps with startActivityForResult using request codes
 * 200 and 100. When a result with either code returns, onActivityResult asks ChargePayPresenter to
 * query the order by the activity's order id. The presenter replies through the ChargePayView
 * methods, and on success the login screen is started. The presenter is attached in initViews and
 * detached in onDestroy, where the WebView is also torn down.
 */
package com.elvevan.telribex.ui.charge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.ui.login.LoginActivity;
import com.elvevan.telribex.widget.TitleBar;

import app.di.base.StatusBarUtils;
import app.ui.charge.mvp.ChargePayPresenter;
import app.ui.charge.mvp.ChargePayView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ChargePayFragment extends BaseFragment implements ChargePayView {

  @Inject public ChargePayPresenter payPresenter;
  /**
   * Used as the context for toasts and intents and as the source of the charge URL and order id.
   */
  @Inject public ChargePayActivity activity;
  public WebView mChargeView;
  public TitleBar mTitleBar;

  @Inject public ChargePayFragment() {

  }

  @Override
  public int getLayoutId() {
    return R.layout.charge_pay_activity;
  }

  /**
   * Returning false lets BaseActivity run its default back handling and finish.
   */
  @Override public boolean handleBackPressed() {
    return false;
  }

  @Override public boolean handleKeyUp(int keyCode, KeyEvent event) {
    return false;
  }

  @Override public void showMessage(String msg) {
    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
  }

  @Override public void showMessageRes(int resourceId) {
    Toast.makeText(activity, getActivity().getResources().getString(resourceId), Toast.LENGTH_SHORT).show();
  }

  @Override public void onPaySuccess() {
    startActivity(new Intent(activity, LoginActivity.class));
  }

  @Override public void lazyLoad() {}

  @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Log.e("jordanblake", "onActivityResult" + requestCode);
    // Both codes lead to the same order query, so the outcome is taken from that query rather than
    // from resultCode or data.
    if (requestCode == 200) {
      payPresenter.queryOrderDetail(activity.getOrderId());
    } else if (requestCode == 100) {
      //微信支付
      payPresenter.queryOrderDetail(activity.getOrderId());
    }
  }

  @Override public void onDestroy() {
    payPresenter.detachView();
    // Clients are removed and the page replaced with empty content before destroy, and the field
    // is nulled so later calls skip the WebView.
    if (mChargeView != null) {
      mChargeView.setWebViewClient(null);
      mChargeView.setWebChromeClient(null);
      mChargeView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
      mChargeView.clearHistory();
      mChargeView.destroy();
      mChargeView = null;
    }
    super.onDestroy();
  }

  @Override public void onPause() {
    super.onPause();
    // Keeps the WebView's pause and resume state in step with the fragment's lifecycle.
    if (mChargeView != null) {
      mChargeView.onPause();
    }
  }

  @Override public void onResume() {
    super.onResume();
    if (mChargeView != null) {
      mChargeView.onResume();
    }
  }

  @Override public void initViews() {
    // Index 0 from the title bar is treated as back and goes through the activity's back handling.
    mTitleBar.setOnTitleBarClickListener(((which, v) -> {
      if (which == 0) {
        activity.onBackPressed();
      }
    }));
    // Attached before the page loads so presenter callbacks have a view to report to.
    payPresenter.attachView(this);
    StatusBarUtils.setStatusBarColor(activity, true, activity.getColor(2131099704));
    WebSettings webSetting = mChargeView.getSettings();
    webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
    webSetting.setJavaScriptEnabled(true);
    webSetting.setSupportZoom(true);
    webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    webSetting.setLoadWithOverviewMode(true);
    mChargeView.loadUrl(activity.getChargeUrl());
    mChargeView.setWebChromeClient(new WebChromeClient() {
      @Override public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
      }
    });

    mChargeView.setWebViewClient(new WebViewClient() {
      @Override public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
      }

      @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The default implementation cancels the load on certificate errors.
        super.onReceivedSslError(view, handler, error);
      }

      @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        final int currentApiVersion = Build.VERSION.SDK_INT;
        String url = request.getUrl().toString();
        Log.e("jordanblake", "shouldOverrideUrlLoading");
        // Returns false so the WebView loads the link itself when the activity, URL or WebView is
        // missing.
        if (activity == null || url == null || mChargeView == null) {
          return false;
        }
        Log.e("jordanblake", url);
        // Links with the app scheme prefix open an external app with code 200 so a result comes
        // back; the other links in this group load inside the WebView.
        if (url.startsWith("alipays:") || url.startsWith("alipay") || url.contains(
            "openapi.alipay.com")) {
          if (url.startsWith("alipays:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivityForResult(intent, 200);
          } else {
            view.loadUrl(url);
          }
          return true;
        } else if (url.startsWith("weixin://wap/pay?")) {
          Intent intent = new Intent();
          intent.setAction(Intent.ACTION_VIEW);
          intent.setData(Uri.parse(url));
          startActivityForResult(intent, 100);
          return true;
        } else if (url.contains("baidu")) {
          return true;
        } else {
          Map<String, String> extraHeaders = new HashMap<>();
          extraHeaders.put("Referer", "");
          // Any other link is loaded by this WebView instead of an outside browser.
          view.loadUrl(url);
          return true;
        }
      }
    });
  }
}
