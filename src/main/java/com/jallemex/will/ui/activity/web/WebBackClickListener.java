/*
 * Click handler that runs the activity's back-press handling, the same path the system back key
 * takes.
 */
package com.jallemex.will.ui.activity.web;

import android.view.View;

class WebBackClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebBackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
