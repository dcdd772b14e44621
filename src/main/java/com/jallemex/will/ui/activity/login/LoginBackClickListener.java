/*
 * Click listener for the login screen that forwards each accepted click to LoginActivity.onClick;
 * the debouncing base class ignores clicks that land too close together.
 */
package com.jallemex.will.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginBackClickListener extends DebouncingOnClickListener {

    final LoginActivity_ViewBinding binding;

    final LoginActivity activity;

    LoginBackClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
