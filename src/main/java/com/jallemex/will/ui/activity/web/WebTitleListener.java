package com.jallemex.will.ui.activity.web;

/**
 * Copies each page title reported by the web view into the activity's title bar and stores it in
 * pageTitle.
 */
class WebTitleListener implements HsWebView.TitleChangeListener {
    final WebViewActivity activity;

    WebTitleListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleReceived(HsWebView webView, String title) {
        activity.titleView.setText(title);
        activity.pageTitle = title;
    }
}
