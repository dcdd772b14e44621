/*
 * Chrome client installed by HsWebView that forwards loading progress to pageListener and received
 * page titles to titleListener, skipping either call when that listener has not been set.
 */
package com.jallemex.will.ui.activity.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewChromeClient extends WebChromeClient {
    final HsWebView webView;

    WebViewChromeClient(HsWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (webView.pageListener != null)
            webView.pageListener.onProgressChanged(webView, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (webView.titleListener != null) {
            webView.titleListener.onTitleReceived(webView, title);
        }
    }
}
