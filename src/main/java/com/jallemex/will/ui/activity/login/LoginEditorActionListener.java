/*
 * Submits the login form whenever the keyboard reports an editor action, whatever the action id or
 * key event, and reports the action as handled.
 */
package com.jallemex.will.ui.activity.login;

import android.view.KeyEvent;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {

    final LoginActivity activity;

    LoginEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        activity.submitForm();
        return true;
    }
}
