/*
 * Page listener that keeps WebViewActivity's state in step with its web view: it clears and sets
 * loaded around each page load, shows the progress bar while progress is below 100, reveals a
 * hidden web view unless keepWebHidden is set, and routes tel: links to the dial prompt.
 */
package com.jallemex.will.ui.activity.web;

import android.view.View;
import android.webkit.WebView;

class WebViewCallback implements HsWebView.PageListener {
    final WebViewActivity activity;

    WebViewCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view) {
        activity.loaded = false;
    }

    @Override
    public void onPageFinished(WebView view) {
        //加载完毕后，在处理是否要显示WebView
        if (!activity.keepWebHidden && activity.webView.getVisibility() == View.GONE) {
            activity.webView.setVisibility(View.VISIBLE);
        }

        activity.loaded = true;
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        // For example, 40 shows the bar at 40 percent, while 100 hides it, as onPageFinished also
        // does.
        if (newProgress >= 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        // The url is recorded before the check, so currentUrl holds the last clicked link even
        // when it is a tel: link that never loads.
        activity.currentUrl = url;
        return activity.dialIfTelUrl(activity.currentUrl);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Closes the screen when the download came from the first page, since there is no earlier
        // page to go back to.
        if (!activity.webView.canGoBack()) {
            activity.finish();
        }
    }
}
