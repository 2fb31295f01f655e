/*
 * Hooks the WebView wrapper's page lifecycle and navigation. Page start and finish show and hide
 * the progress bar, and each intercepted request records its Referer header in currentUrl.
 * Navigation is routed by URL: pay and app-launch URLs become intents, and a cgi-bin payment URL
 * is reloaded with the recorded Referer. Plain http and https pages load normally, and anything
 * else is swallowed.
 */
package app.webclient;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvevan.telribex.ui.currency.CustomWebView;

import java.util.HashMap;
import java.util.Map;

public class CustomWebViewClient extends WebViewClient {
    public final CustomWebView webView;

    public CustomWebViewClient(CustomWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.d("CustomWebView", "on page finished:" + url);
        super.onPageFinished(view, url);
        webView.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.d("CustomWebView", "on page started:" + url);
        super.onPageStarted(view, url, favicon);
        webView.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Log.e("CustomWebView", "on received error:" + error.getErrorCode() + " " + error.getDescription());
        // An error whose description is exactly net::ERR_NAME_NOT_RESOLVED leaves the bar as it
        // is; any other error hides it.
        if (!error.getDescription().equals("net::ERR_NAME_NOT_RESOLVED")) webView.progressBar.setVisibility(View.GONE);
    }

    @TargetApi(21)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Runs for every resource request, so currentUrl holds the Referer of the latest request
        // that carried one. Returning super's null lets WebView load the resource normally.
        Map<String, String> headers = request.getRequestHeaders();
        if (headers.containsKey("Referer")) {
            webView.currentUrl = headers.get("Referer");
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (!TextUtils.isEmpty(url)) {
            // videoFlag is true whenever the URL contains vedio; an empty URL sets it to false.
            webView.videoFlag = url.contains("vedio");
            webView.setVideoFlag(webView.videoFlag);
        } else {
            webView.setVideoFlag(false);
        }
        Log.d("CustomWebView", "should override url loading url:" + url);
        // Checks run in order, so a URL matching several patterns takes only the first branch.
        if (url.contains("wx.tenpay.com/cgi-bin")) {
            Map<String, String> extra = new HashMap<>(1);
            if (!TextUtils.isEmpty(webView.currentUrl)) {
                extra.put("Referer", webView.currentUrl);
            }
            // Loads the page in this WebView, adding the last recorded Referer header when one is
            // known.
            view.loadUrl(url, extra);
        } else if (url.startsWith("weixin://wap/pay?")) {
            // 打开微信支付
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // If no activity handles the intent, the exception is dropped and the URL still counts
            // as handled.
            try {
                webView.context.startActivity(intent);
            } catch (ActivityNotFoundException ignore) {
            }
        } else if (url.contains("platformapi/startApp")) {
            try {
                // Parses an intent: URI. Clearing component and selector leaves only action, data
                // and categories for the system to resolve, and BROWSABLE limits matches to
                // activities that accept links.
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setComponent(null);
                intent.setSelector(null);
                webView.context.startActivity(intent);
            } catch (Exception ignore) {
            }
        } else if (url.endsWith(".apk")) {// 处理下载apk
            // Hands the .apk URL to whichever app handles ACTION_VIEW for it, instead of loading
            // it in the WebView.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                webView.context.startActivity(intent);
            } catch (ActivityNotFoundException ignore) {
            }
        } else if (url.startsWith("http:") || url.startsWith("https:")) {
            // Web URLs fall back to default handling, which lets this WebView load them.
            return super.shouldOverrideUrlLoading(view, request);
        }
        // Returning true tells WebView not to load the URL itself. This applies both after an
        // intent was fired or failed and for unmatched schemes.
        return true;
    }
}
