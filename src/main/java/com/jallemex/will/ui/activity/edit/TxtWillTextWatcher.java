/*
 * Keeps the text will screen's counter label in step with its text field by writing the text's
 * length after each edit.
 */
package com.jallemex.will.ui.activity.edit;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters the will's text holds.
 */
class TxtWillTextWatcher implements TextWatcher {
    final TxtWillActivity activity;

    TxtWillTextWatcher(TxtWillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The length is taken after the edit, so clearing the field shows 0.
        activity.mMsgSize.setText(String.valueOf(s.length()));
    }
}
