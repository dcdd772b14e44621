/*
 * Copies the picked income level into the income field. The list position indexes
 * activity.incomeLevels, so the list must show those levels in the same order.
 */
package com.jallemex.will.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class BaseInfoIncomeItemClickListener implements AdapterView.OnItemClickListener {
    final BaseInfoActivity activity;

    BaseInfoIncomeItemClickListener(BaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.mIncomeEdit.setText(activity.incomeLevels[position]);
    }
}
