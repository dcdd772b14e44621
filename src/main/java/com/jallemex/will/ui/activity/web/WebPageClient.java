/*
 * Page client installed by HsWebView that forwards page start, finish and error events to the
 * view's pageListener when one is set, and decides how link clicks inside the page load.
 */
package com.jallemex.will.ui.activity.web;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient {
    final HsWebView webView;

    WebPageClient(HsWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (webView.pageListener != null)
            webView.pageListener.onPageFinished(webView);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (webView.pageListener != null)
            webView.pageListener.onPageStarted(webView);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (webView.pageListener != null)
            webView.pageListener.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every URL is loaded inside this view unless the listener claims it by returning true, as
        // happens for tel: links; returning true tells WebView the app has handled the URL, so
        // links are not handed to another app.
        boolean continueLoad = true;
        if (webView.pageListener != null) {
            continueLoad = !webView.pageListener.shouldOverrideUrl(webView, url);
        }
        if (continueLoad) {
            view.loadUrl(url);
            Log.e("url", url);
        }
        return true;
    }
}
