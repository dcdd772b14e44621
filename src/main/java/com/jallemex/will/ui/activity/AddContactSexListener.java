/*
 * Fills the add-contact sex field from a list pick: positions 0, 1 and 2 write the localized male,
 * female and other strings into the activity's mSexEdit.
 */
package com.jallemex.will.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.jallemex.will.R;

class AddContactSexListener implements AdapterView.OnItemClickListener {
    final AddContactActivity activity;

    AddContactSexListener(AddContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The positions rely on the list showing these three choices in this order; any other
        // position leaves the field unchanged.
        switch (position) {
            case 0:
                activity.mSexEdit.setText(activity.getString(R.string.male));
                break;
            case 1:
                activity.mSexEdit.setText(activity.getString(R.string.female));
                break;
            case 2:
                activity.mSexEdit.setText(activity.getString(R.string.other));
                break;
        }
    }
}
