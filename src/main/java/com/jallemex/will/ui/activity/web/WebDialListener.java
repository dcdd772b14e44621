/*
 * Action-sheet item handler for a phone number taken from a page link: item 0, the call entry
 * built by dialIfTelUrl, opens the dialer; the cancel item and any other position do nothing.
 */
package com.jallemex.will.ui.activity.web;

import android.view.View;
import android.widget.AdapterView;

class WebDialListener implements AdapterView.OnItemClickListener {
    final WebViewActivity activity;
    final String phoneNumber;

    WebDialListener(WebViewActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            activity.callPhone(phoneNumber);
        }
    }
}
