/*
 * Hosts a WebView page whose title and URL come from the host activity's intent, and shows an
 * empty-state layout instead when no network is active, with a retry button that reloads the
 * stored URL. The page gets a JavaScript object named "Android" that can read the first stored
 * user's phone and token, open login, show toasts and trigger a callback into the page, and its
 * alerts become native dialogs. When the page requests a file, ChromeClient keeps the callback,
 * openCaptureChooser asks for camera and storage permission and starts photo capture (request
 * 1000) or video capture (request 1200), and onActivityResult returns the chosen Uris and clears
 * the callback. The view fields must be bound before initView runs, and onDestroy tears the
 * WebView down.
 */
package com.elvevan.telribex.ui.currency;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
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
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.ui.login.LoginActivity;
import com.elvevan.telribex.widget.TitleBar;

import app.cloud.core.mvp.currency.CurrencyPresenter;
import app.cloud.core.mvp.currency.CurrencyView;
import app.cloud.core.util.StatusBarUtils;
import app.permission.lib.core.PermissionCallback;
import app.permission.lib.core.PermissionUtils;

import java.io.File;
import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * The view fields are assigned by CurrencyWebFragment_ViewBinding, and initView uses them without
 * null checks, so binding must happen first.
 */
public class CurrencyWebFragment extends BaseFragment implements CurrencyView {

    public TitleBar mTitleBar;
    public CustomWebView mWebView;
    public RelativeLayout emptyLayout;

    public ImageView mEmptyImg;
    public TextView mEmptyText;

    /**
     * Attached as the last step of initView and detached as the first step of onDestroy.
     */
    @Inject
    public CurrencyPresenter presenter;

    /**
     * Injected host activity, used as the Context for dialogs, toasts, permissions and the launch
     * intent; photo capture is started through it, while video capture is started through the
     * fragment itself.
     */
    @Inject
    public CurrencyWebActivity activity;

    /**
     * Both are filled in initView from intent extras; url is kept so the retry button can reload
     * the same page.
     */
    public String title = "";
    public String url = "";


    /**
     * The path is fixed once, when the fragment is built, from the external storage root and the
     * current thread's CPU time, for example "/storage/emulated/0/1234.jpg", so every photo
     * capture in this fragment's life writes to the same file.
     */
    public File photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
    /**
     * Pending upload callbacks from the page; each one is set to null once it receives a value, so
     * a callback is answered only once.
     */
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessageArray;

    //-----相机相册----
    public Uri photoUri;

    /**
     * Empty constructor so the injector can create the fragment.
     */
    @Inject
    public CurrencyWebFragment() {
    }


    @Override
    public void initStatusBar() {
        StatusBarUtils.setStatusBarColor(activity, true, activity.getColor(R.color.white));
    }

    /**
     * Gives false when there is no active network at all, for example in airplane mode, and
     * otherwise reports whether the active network is available.
     */
    public final boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            return activeNetworkInfo.isAvailable();
        }
        return false;
    }

    /**
     * The back key steps back through the WebView history when possible; true is returned whether
     * or not a step was taken.
     */
    public boolean handleBackKey(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                // Switching to LOAD_NO_CACHE before going back makes the previous page load from
                // the network instead of the cache, and this mode stays in effect for later loads.
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                mWebView.goBack();
            }
        }
        return true;
    }

    /**
     * Returns false, so this fragment does not consume the key here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Called by the debounced listener that the view binding attaches to the retry button.
     */
    public void handleClick(View v) {

        switch (v.getId()) {
            case R.id.currency_nodata_btn:
                // Retrying only makes sense with a network; it runs the full WebView setup again
                // with the url stored by initView.
                if (isNetworkAvailable()) {
                    mWebView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    setupWebView(url);
                } else {
                    // Without a network, a toast is shown from a string resource with no format
                    // arguments.
                    showToast2(2131689723, new Object[0]);
                }
                break;
        }
    }

    @SuppressLint("JavascriptInterface")
    public final void setupWebView(String url) {
        WebSettings webSettings = mWebView.getSettings();
        // Setup installs settings, the "Android" bridge and the chrome client before loading, so
        // the page's scripts can reach the bridge from the first load; the zoom flag set here is
        // replaced below by setSupportZoom(true).
        webSettings.setSupportZoom(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Together with overview mode, the page is laid out at its own viewport width and then
        // zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //开启 JavaScript 支持
        webSettings.setJavaScriptEnabled(true);
        // 支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        //调用JS方法.安卓版本大于17,加上注解 @JavascriptInterface
        //给javaScript提供的接口名称为Android 可修改
        mWebView.addJavascriptInterface(new JsBridge(), "Android");

        //初始化WebChromeClient更方便为JavaScript调用alert等函数提供支持
        mWebView.setWebChromeClient(new ChromeClient());
        //加载网页
        mWebView.loadUrl(url);
    }

    /**
     * Routes capture results back to whichever upload callback the page left pending; request 1000
     * is photo capture and request 1200 is video capture.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == 1000) {//相机 相册
            // A result with nothing pending is ignored.
            if (uploadMessage == null && uploadMessageArray == null) return;

            // Null on cancel or when no intent came back; only the single-Uri callback uses this
            // value.
            Uri result = (intent == null || resultCode != Activity.RESULT_OK) ? null : intent.getData();

            // The array callback takes precedence over the single-Uri one when both are set.
            if (uploadMessageArray != null) {
                Uri[] results = null;
                if (requestCode == 1000) {
                    if (resultCode == Activity.RESULT_OK) {
                        // With EXTRA_OUTPUT set, the camera may return no intent, so the photo is
                        // taken from photoUri, where it was written.
                        if (intent == null) {
                            results = new Uri[]{photoUri};
                        } else {
                            String dataString = intent.getDataString();
                            ClipData clipData = intent.getClipData();
                            // Every clip item becomes one result Uri; a data string found next
                            // replaces them, so three clip items plus a data string give a
                            // one-element array.
                            if (clipData != null) {
                                results = new Uri[clipData.getItemCount()];
                                for (int i = 0; i < clipData.getItemCount(); i++) {
                                    ClipData.Item item = clipData.getItemAt(i);
                                    results[i] = item.getUri();
                                }
                            }
                            if (dataString != null)
                                results = new Uri[]{Uri.parse(dataString)};
                            // An intent that has neither clip data nor a data string falls back to
                            // the photo file.
                            if (results == null)
                                results = new Uri[]{photoUri};
                        }
                    }
                }
                // On cancel results stays null, which tells the WebView that the chooser was
                // dismissed.
                uploadMessageArray.onReceiveValue(results);
                // Cleared so the next chooser request starts with no pending callback.
                uploadMessageArray = null;
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (requestCode == 1200) {//视频处理
            // Video results follow the same pending-callback rule as photos.
            if (uploadMessage == null && uploadMessageArray == null) return;

            Uri result = (intent == null || resultCode != Activity.RESULT_OK) ? null : intent.getData();
            if (uploadMessageArray != null) {
                if (resultCode == Activity.RESULT_OK) {
                    // On success the array holds the single Uri from the intent data.
                    uploadMessageArray.onReceiveValue(new Uri[]{result});
                    uploadMessageArray = null;
                } else {
                    // On cancel the array callback gets an empty array instead of null.
                    uploadMessageArray.onReceiveValue(new Uri[]{});
                    uploadMessageArray = null;
                }
            } else if (uploadMessage != null) {
                if (resultCode == Activity.RESULT_OK) {
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                } else {
                    // On cancel the single-Uri callback gets Uri.EMPTY.
                    uploadMessage.onReceiveValue(Uri.EMPTY);
                    uploadMessage = null;
                }
            }
        }
    }


    /**
     * Makes the page's alerts native dialogs and turns its file requests into camera captures.
     */
    public class ChromeClient extends WebChromeClient {
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Returning true means the app handles the alert, so the page's script waits until
            // result.confirm or result.cancel is called.
            AlertDialog.Builder b = new AlertDialog.Builder(activity);
            b.setTitle("提示:看到这个，说明Java成功重写了Js的Alert方法");
            b.setMessage(message);
            b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            });
            // Dismissing the dialog without the button still resolves the alert, so the page is
            // not left blocked.
            b.setOnCancelListener(dialog -> result.cancel());
            b.show();
            return true;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            Log.d("Android", "onShowFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
            // A new request replaces any callback still pending; the CustomWebView's isVideoMode
            // flag decides between video and photo capture.
            uploadMessageArray = filePathCallback;
            openCaptureChooser(mWebView.isVideoMode());
            // Returning true commits this fragment to answering filePathCallback later, from
            // onActivityResult or from the permission callbacks.
            return true;
        }

    }


    public class JsBridge {
        //JS在安卓中调用的方法

        @JavascriptInterface
        public String getPhoneNumber() { //获取电话号码
            // Only the first stored user is used; with no users the page gets an empty string.
            if (activity.userRepositoryProvider.get().getUsers().size() > 0) {
                String phone = activity.userRepositoryProvider.get().getUsers().get(0).getPhone();
                //长度超过11位时，去掉末尾8位后做Base64解码
                if (phone.length() > 11) {
                    // For a stored value of 20 characters, the first 12 are kept and decoded.
                    phone = phone.substring(0, phone.length() - 8);
                    byte[] byteArray = Base64.decode(phone.getBytes(), Base64.DEFAULT);
                    // The decoded bytes become text in the platform default charset.
                    return new String(byteArray);
                } else {
                    return phone;
                }
            } else {
                return "";
            }
        }

        @JavascriptInterface
        public String getToken() { //获取token
            // Uses the same first-user rule as getPhoneNumber.
            if (activity.userRepositoryProvider.get().getUsers().size() > 0) {
                return activity.userRepositoryProvider.get().getUsers().get(0).getToken();
            } else {
                return "";
            }
        }

        @JavascriptInterface
        public void showLogin() { //显示登录框
            // Starts the login screen from this fragment.
            Intent intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
        }


        @JavascriptInterface
        public void toast(String SumString) {
            // The page's text is shown with a fixed prefix.
            Toast.makeText(activity, "js调用android showToast():" + SumString, Toast.LENGTH_SHORT).show();
        }


        @JavascriptInterface
        public void nativeToJs(String methodName) {
            // Only "getTokenCallback" is acted on and other names are ignored; a null name throws
            // NullPointerException from the string switch.
            switch (methodName) {
                case "getTokenCallback":
                    //Android调用JS方法
                    String methodString = "getTokenCallback(" + "123456" + ")";
                    //此方法应该在UI线程(主线程)中调用，否则会有异常
                    final CustomWebView webView = mWebView;
                    // post moves the script call onto the view's UI thread, since this bridge
                    // method runs on a background thread.
                    webView.post(() -> webView.evaluateJavascript(methodString, new ValueCallback() {
                        @Override
                        public void onReceiveValue(Object value) {
                            String result = (String) value;
                        }
                    }));
                    break;
            }


        }


    }

    @Override
    public boolean useDefaultLayout() {
        return false;
    }

    /**
     * This layout must contain every id that the view binding looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_webview;
    }


    /**
     * Detaches the presenter, then clears the WebView's clients, blanks its content, clears its
     * history and destroys it; setting the field to null makes later null checks skip the
     * torn-down view.
     */
    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
        if (mWebView != null) {
            mWebView.setWebViewClient(null);
            mWebView.setWebChromeClient(null);
            // Loading empty content stops the current page before the view is destroyed.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void initView() {
        mEmptyImg.setImageResource(R.mipmap.currency_default_loading);
        mEmptyText.setText(R.string.currency_network_error);

        // Index 0 of the title bar steps back through the page history first and leaves the screen
        // only when no history remains.
        mTitleBar.setOnTitleBarClickListener((i, view) -> {
            if (i == 0) {
                if (mWebView.canGoBack()) {
                    mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    mWebView.goBack();
                }else {
                    activity.onBackPressed();
                }
            }
        });

        Intent intent = activity.getIntent();
        // The extra keys are read exactly as written, so the caller must use the same spellings.
        title = intent.getStringExtra("tittle");
        url = intent.getStringExtra("loadUrl");
        mTitleBar.setTitleText(title);
        Log.e("zhangsan", url);
        // Without a network the page is not loaded at all until the retry button succeeds.
        if (!isNetworkAvailable()) {
            mWebView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            mWebView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            setupWebView(url);
        }

        // The presenter is attached only after the view and page are set up.
        presenter.attachView(this);
    }

    //--------------------------------拍照--------------------------------
    public void openCaptureChooser(boolean autoOpenVideo) {

        // The weak reference keeps the permission request from holding on to the activity; denial
        // or cancel answers the pending callback with null so the page does not wait forever.
        PermissionUtils.requestPermissions(new WeakReference<Context>(activity), new PermissionCallback() {
            @Override
            public void onGranted() {

                // In video mode the photo file and Uri are not touched.
                if (autoOpenVideo) {
                    launchVideoCapture(CurrencyWebFragment.this);
                } else {
                    // From Android N a content Uri from the FileProvider with authority
                    // packageName + ".provider" is used; older versions pass a file Uri directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                    Intent captureIntent = new Intent();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Lets the camera app read the content Uri it is given.
                        captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    captureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes straight to photoFile, which is why onActivityResult can
                    // fall back to photoUri.
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    if (activity != null) {
                        activity.startActivityForResult(captureIntent, 1000);
                    }
                }
            }

            @Override
            public void onDenied(String[] permissions) {
                // Null tells the WebView that the chooser was dismissed; the field is cleared even
                // if it was already null.
                if (uploadMessageArray != null) uploadMessageArray.onReceiveValue(null);
                uploadMessageArray = null;
            }

            @Override
            public void onCancel() {
                if (uploadMessageArray != null) uploadMessageArray.onReceiveValue(null);
                uploadMessageArray = null;
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    public final void startVideoCapture() {
        Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        //设置视频的质量
        videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        //设置录像时间 单位：秒
        videoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        // Started from the fragment with request 1200, which onActivityResult matches to video
        // handling.
        startActivityForResult(videoIntent, 1200);
    }

    /**
     * Static helper that starts video capture on the fragment it is given.
     */
    public static void launchVideoCapture(CurrencyWebFragment activity) {
        activity.startVideoCapture();
    }

    /**
     * Formats the string resource with args before showing it.
     */
    public void showToast2(int resId, Object... args) {
        Toast.makeText(activity, getString(resId, args), Toast.LENGTH_SHORT).show();
    }

}
