/*
 * Loads a page named by the launching intent's "loadUrl" extra into CustomWebView, titled by its
 * "tittle" extra, and shows an empty layout with a retry click instead when no network is
 * available. loadPage enables JavaScript, exposes JsBridge to the page as "Android" and installs
 * ChromeClient. ChromeClient's file-chooser hook stores the WebView's callback and starts a photo
 * or video capture after a permission check. onActivityResult turns the capture result into URIs,
 * answers the stored callback and clears it, so a callback is set before each capture launches and
 * consumed when its result returns. Back navigation steps through the page history before
 * finishing the activity.
 */
package com.elvevan.telribex.ui.currency;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseActivity;
import com.elvevan.telribex.ui.login.LoginActivity;
import com.elvevan.telribex.widget.TitleBar;

import app.db.UserDaoImpl;
import app.db.UserEntity;
import app.di.base.CommonUtils;
import app.di.base.PermissionHelper2;
import app.di.base.StatusBarUtils;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

public class CurrencyWebActivity extends BaseActivity {
    public TitleBar mTitleBar;
    public CustomWebView mWebView;
    public RelativeLayout emptyLayout;
    public ImageView mEmptyImg;
    public TextView mEmptyText;

    /**
     * URL from the intent, kept so the retry click can load it once the network returns.
     */
    public String currentUrl = "";
    /**
     * Built once when the activity is constructed, in the external storage root and named from the
     * current thread's CPU time in milliseconds; every photo capture in this activity instance
     * writes to this same file.
     */
    public File captureFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");

    /**
     * Pending WebView callbacks: filePathsCallback takes an array of URIs and filePathCallback a
     * single URI; each is answered in onActivityResult, or on permission denial, and then set to
     * null.
     */
    public ValueCallback<Uri> filePathCallback;
    public ValueCallback<Uri[]> filePathsCallback;
    /**
     * URI handed to the camera as EXTRA_OUTPUT, and reported back when the camera returns without
     * data.
     */
    public Uri captureUri;

    @Override
    public boolean shouldInject() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_currency_web;
    }

    @Override
    public void initViews() {
        StatusBarUtils.setStatusBarColor(this, true, getColor(R.color.color_4E6EF2));
        // Only position 0 of the title bar is handled; taps on other positions do nothing.
        mTitleBar.setOnTitleBarClickListener((position, view) -> {
            if (position == 0) {
                if (mWebView.canGoBack()) {
                    // Switching to LOAD_NO_CACHE before goBack makes the previous page load from
                    // the network rather than from cache; the mode stays in effect for later
                    // loads.
                    mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        Intent intent = getIntent();
        String tittle = intent.getStringExtra("tittle");
        String url = intent.getStringExtra("loadUrl");
        currentUrl = url;
        mTitleBar.setTitleText(tittle);
        // When offline at start the page is not loaded at all, but currentUrl is already set so
        // the retry click can load it.
        if (!CommonUtils.isNetworkAvailable(this)) {
            mWebView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            mWebView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            loadPage(url);
        }
    }

    public void handleClick(View view) {
        switch (view.getId()) {
            // The retry shows and loads the page only if the network is back; otherwise the empty
            // layout stays and a toast is shown.
            case 2131296574:
                if (CommonUtils.isNetworkAvailable(this)) {
                    mWebView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    loadPage(currentUrl);
                } else {
                    ToastUtils.showShort(R.string.disconnect_network);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 1000 is the photo-capture request started in requestCapture.
        if (requestCode == 1000) {
            // No callback is waiting, so the result is dropped.
            if (filePathCallback == null && filePathsCallback == null) return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (filePathsCallback != null) {
                Uri[] uris = null;
                if (requestCode == 1000 && filePathsCallback != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        // With EXTRA_OUTPUT set the camera can return OK with no intent; the photo
                        // is then at captureUri.
                        if (intent == null) {
                            uris = new Uri[]{captureUri};
                        } else {
                            String dataString = intent.getDataString();
                            ClipData clipData = intent.getClipData();
                            if (clipData != null) {
                                uris = new Uri[clipData.getItemCount()];
                                for (int i = 0; i < clipData.getItemCount(); i++) {
                                    ClipData.Item item = clipData.getItemAt(i);
                                    uris[i] = item.getUri();
                                }
                            }
                            // When both are present the data string wins over the clip data; with
                            // neither, captureUri is used, so an OK result always yields at least
                            // one URI.
                            if (dataString != null) {
                                uris = new Uri[]{Uri.parse(dataString)};
                            }
                            if (uris == null) {
                                uris = new Uri[]{captureUri};
                            }
                        }
                    }
                    // On cancel uris is still null, and passing null tells the WebView the chooser
                    // was cancelled; clearing the field lets a later chooser store a new callback.
                    filePathsCallback.onReceiveValue(uris);
                    filePathsCallback = null;
                }
            } else if (filePathCallback != null) {
                filePathCallback.onReceiveValue(result);
                filePathCallback = null;
            }
        } else if (requestCode == 1200) {
            if (filePathCallback == null && filePathsCallback == null) return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (filePathsCallback != null) {
                // A successful recording reports its data URI in a one-element array; a cancel
                // reports an empty array.
                if (resultCode == Activity.RESULT_OK) {
                    filePathsCallback.onReceiveValue(new Uri[]{result});
                    filePathsCallback = null;
                } else {
                    filePathsCallback.onReceiveValue(new Uri[]{});
                    filePathsCallback = null;
                }
            } else if (filePathCallback != null) {
                if (resultCode == Activity.RESULT_OK) {
                    filePathCallback.onReceiveValue(result);
                    filePathCallback = null;
                } else {
                    // The single-URI callback gets Uri.EMPTY on cancel.
                    filePathCallback.onReceiveValue(Uri.EMPTY);
                    filePathCallback = null;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same history-first rule as the title bar's back button.
        if (mWebView.canGoBack()) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Clients are detached and the content blanked before destroy; the field is then
            // nulled so code that checks it skips the destroyed view.
            mWebView.setWebViewClient(null);
            mWebView.setWebChromeClient(null);
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            mWebView.destroy();
            mWebView = null;
        }
    }

    public final void recordVideo() {
        // 录制视频
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 0 asks for low quality, and the duration limit is in seconds, so recordings stop
        // after 10 seconds.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0); // 画质
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10); // 限制拍摄时间
        // The recording's result arrives in onActivityResult under request code 1200.
        startActivityForResult(intent, 1200);
    }

    public void requestCapture(boolean video) {
        // Camera and storage-write permissions are requested together; the capture only starts
        // from onHasPermission.
        PermissionHelper2.runtimePermission(this,
                new PermissionHelper2.PermissionImpl() {
                    @Override
                    public void onHasPermission() {
                        if (video) {
                            recordVideo();
                        } else {
                            captureUri = Uri.fromFile(captureFile);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                captureUri = FileProvider.getUriForFile(CurrencyWebActivity.this,
                                        getPackageName() + ".provider", captureFile);
                            }
                            Intent captureIntent = new Intent();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }
                            captureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
                            CurrencyWebActivity.this.startActivityForResult(captureIntent, 1000);
                        }
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        // On denial the pending array callback is answered with null, which
                        // cancels the page's chooser, and then cleared; filePathCallback is left
                        // untouched.
                        if (filePathsCallback != null) filePathsCallback.onReceiveValue(null);
                        filePathsCallback = null;
                    }
                },
                getString(R.string.request_storage),
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @SuppressLint("JavascriptInterface")
    public final void loadPage(String webUrl) {
        // Settings are reapplied on every call, retries included; where one is set twice, as with
        // setSupportZoom, the later call is the one in effect.
        WebSettings settings = mWebView.getSettings();
        settings.setSupportZoom(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        // Scripts loaded from file URLs may not read other files or reach other origins, while
        // file and content access themselves stay enabled.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
        // Exposes JsBridge's @JavascriptInterface methods to page script as window.Android; each
        // call replaces the object under that name.
        mWebView.addJavascriptInterface(new JsBridge(), "Android");
        // Replaces the CustomWebChromeClient that CustomWebView installs in initWebView, so alerts
        // and file choosers are handled by ChromeClient below.
        mWebView.setWebChromeClient(new ChromeClient());
        mWebView.loadUrl(webUrl);
    }

    public class ChromeClient extends WebChromeClient {
        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Shows a page alert() as a native dialog; returning true makes the WebView wait for
            // result.confirm or result.cancel, so both the button and a dialog cancel resolve it.
            AlertDialog.Builder builder = new AlertDialog.Builder(CurrencyWebActivity.this);
            builder.setMessage(message);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            });
            builder.setOnCancelListener(dialog -> result.cancel());
            builder.show();
            return true;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams) {
            // Returning true commits to answering the callback later, from onActivityResult or the
            // permission-denial path; fileChooserParams is not consulted, and the WebView's
            // videoFlag alone picks video or photo.
            filePathsCallback = callback;
            requestCapture(mWebView.isVideoFlag());
            return true;
        }
    }

    public class JsBridge {
        @JavascriptInterface
        public void toast(String msg) {
            Toast.makeText(CurrencyWebActivity.this, "js调用android showToast():" + msg, Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public String getPhoneNumber() {
            // Reads only the first stored user; with no users an empty string is returned.
            if (((UserDaoImpl) database.userDao()).getAllUsers().size() > 0) {
                String name = ((UserEntity) ((UserDaoImpl) database.userDao()).getAllUsers().get(0)).getName();
                // Names longer than 11 characters have their last 8 characters dropped and the
                // rest Base64-decoded with the platform default charset, so a 20-character name
                // has its first 12 characters decoded; shorter names are returned unchanged.
                if(name.length() > 11) {
                    name = name.substring(0, name.length() - 8);
                    name = new String(Base64.decode(name.getBytes(), Base64.DEFAULT));
                }
                return name;
            } else {
                return "";
            }
        }

        @JavascriptInterface
        public String getToken() {
            // Token of the first stored user, or an empty string when there is none.
            if (((UserDaoImpl) database.userDao()).getAllUsers().size() > 0) {
                return ((UserEntity) ((UserDaoImpl) database.userDao()).getAllUsers().get(0)).getToken();
            } else {
                return "";
            }
        }

        @JavascriptInterface
        public void showLogin() {
            // Opens the login screen on top of this one; this activity is not finished and stays
            // on the back stack.
            Intent intent = new Intent(CurrencyWebActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void nativeToJs(String str) {
            // Only the "getTokenCallback" request is answered; any other string does nothing.
            if (str.equals("getTokenCallback")) {
                String token = "123456";
                // Builds a script such as getTokenCallback(123456) that calls the page's function;
                // the token is not quoted, so the page receives it as a number.
                String call = "getTokenCallback" + "(" + token + ")";
                // Bridge calls arrive on the WebView's own thread; the page is scripted from the UI thread.
                runOnUiThread(() -> mWebView.evaluateJavascript(call, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // The script's return value is received but not used.
                        String result = value;
                    }
                }));
            }
        }
    }
}
