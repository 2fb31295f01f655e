/*
 * Drives the WebView wrapper's progress bar from load progress: while loading, it is shown with
 * the current value; at 100 it is hidden.
 */
package app.webclient;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.elvevan.telribex.ui.currency.CustomWebView;

public class CustomWebChromeClient extends WebChromeClient {
    public final CustomWebView webView;

    public CustomWebChromeClient(CustomWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress == 100) {
            webView.progressBar.setVisibility(View.GONE);
        } else {
            // Visibility changes only when the bar is hidden, so later updates just move the bar.
            if (webView.progressBar.getVisibility() == View.GONE) {
                webView.progressBar.setVisibility(View.VISIBLE);
            }
            webView.progressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
