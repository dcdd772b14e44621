/*
 * Click handler that finishes the web activity outright, without stepping back through the page
 * history.
 */
package com.jallemex.will.ui.activity.web;

import android.view.View;

class WebCloseClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebCloseClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
