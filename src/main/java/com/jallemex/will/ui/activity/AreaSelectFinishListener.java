/*
 * Closes the area picker by finishing the activity on any click of the view it is set on.
 */
package com.jallemex.will.ui.activity;

import android.view.View;

class AreaSelectFinishListener implements View.OnClickListener {
    final AreaSelectActivity activity;

    AreaSelectFinishListener(AreaSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
