/*
 * Passes each download the WebView starts, with all its arguments unchanged, to the page listener
 * of the HsWebView it was built for; while no page listener is set, the download request is
 * dropped.
 */
package com.jallemex.will.ui.activity.web;

import android.webkit.DownloadListener;

/**
 * Forwards the WebView's download requests to HsWebView's PageListener.
 */
class WebDownloadListener implements DownloadListener {
    final HsWebView webView;

    WebDownloadListener(HsWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (webView.pageListener != null)
            webView.pageListener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
    }
}
