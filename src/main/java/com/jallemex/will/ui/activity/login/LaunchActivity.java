/*
 * Entry screen that either shows a privacy dialog or goes straight to the permission check before
 * the app flow starts. onCreate reads the "show_private" preference, which defaults to true. When
 * it is set, onCreate sets up analytics and shows a PrivateDialog with a PrivacyAgreeListener;
 * otherwise PermissionHelper checks permissions and later receives the result from
 * onRequestPermissionsResult. startFlow sets up statistics and user data, then shows the splash
 * layout with a SplashCountDownTimer only on the first call in a process; any later call goes
 * straight to HomeActivity.
 */
package com.jallemex.will.ui.activity.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.jallemex.will.R;
import com.jallemex.will.app.AppContext;
import com.jallemex.will.app.util.StatusBarUtil;
import com.jallemex.will.http.ApiClient;
import com.jallemex.will.api.UserManager;
import com.jallemex.will.util.prefs.PrefsHelper;
import com.jallemex.will.thread.SingleThreadExecutor;
import com.jallemex.will.thread.CachedThreadPool;
import com.jallemex.will.ui.activity.BaseActivity;
import com.jallemex.will.ui.activity.HomeActivity;
import com.jallemex.will.ui.widget.PrivateDialog;
import com.jallemex.will.util.AnalyticsTracker;
import com.jallemex.will.util.stats.StatisticsSdk;

public class LaunchActivity extends BaseActivity {

    /**
     * Static, so it lasts as long as the process: it is cleared before the splash is shown, so
     * every later startFlow in that process skips the splash.
     */
    public static boolean sFirstLaunch = true;

    private PrivateDialog privacyDialog;
    CountDownTimer countDownTimer;

    static {
        CachedThreadPool.getInstance();
        SingleThreadExecutor.getInstance();
    }

    /**
     * 初始化必要数据
     */
    private void initData() {
        // UserManager.getInstance is run on a pool thread here so startFlow does not wait for it.
        CachedThreadPool.getInstance().submit(() -> {
            UserManager.getInstance();
        });
    }

    @SuppressLint("HardwareIds")
    private void initStatistics() {
        ApiClient.init(AppContext.get());
        new StatisticsSdk().init(this, "YOUR_STATISTICS_APP_KEY");
    }

    private void goHome() {
        HomeActivity.intentTo(this);
        // finish removes the launch screen, so going back from the home screen does not land here
        // again.
        finish();
    }

    public static void intentTo(Context context) {
        Intent intent = new Intent(context, LaunchActivity.class);
        // NEW_TASK with CLEAR_TASK clears the existing task, so the launch screen becomes the only
        // activity in a fresh one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }


    final void enterHome() {
        goHome();
    }

    void onPermissionDenied() {
        // Shows the base class's denial toast and then closes the screen, so the flow does not go
        // on without the permissions.
        super.showPermissionDeniedToast();
        finish();

    }

    /**
     * 开启启动APP流程
     */
    protected void startFlow() {
        initStatistics();
        initData();
        // 已经启动了APP，不走启动页
        if (!sFirstLaunch) {
            goHome();
            return;
        }
        sFirstLaunch = false;

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        skipStatusBarStyling();
        setContentView(R.layout.activity_launch);
        StatusBarUtil.setStatusBarMode(this, true);
        // The interval equals the 2000 ms total, so the timer ticks at most once before it
        // finishes; the reference is kept in countDownTimer.
        countDownTimer = new SplashCountDownTimer(this, 2000, 2000).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        //初始化用户信息
        UserManager.getInstance();

        if (PrefsHelper.getBoolean("show_private", true)) {
            AnalyticsTracker.INSTANCE.init(getApplicationContext());
            AnalyticsTracker.INSTANCE.init(this);
            //隐私协议
            privacyDialog = new PrivateDialog(this);
            privacyDialog.setListener(new PrivacyAgreeListener(this));
            privacyDialog.show();
        } else {
            PermissionHelper.checkAndRequestPermissions(this);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so it cannot leave this screen; every other
        // key goes to the base class.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the request code and grant results to PermissionHelper together with this
        // activity, which decides what happens next.
        PermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

}
