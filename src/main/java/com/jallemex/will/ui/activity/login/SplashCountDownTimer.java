/*
 * Waits out the duration given by the caller, ignoring every tick, and then calls the launch
 * activity's enterHome.
 */
package com.jallemex.will.ui.activity.login;

import android.os.CountDownTimer;

class SplashCountDownTimer extends CountDownTimer {

    final LaunchActivity activity;

    SplashCountDownTimer(LaunchActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        activity.enterHome();
    }
}
