/*
 * Shared base for the app's screens. It sets the language on create, reports resume and pause to
 * the analytics agent, plays slide transitions when starting or finishing activities, and styles
 * the status bar whenever a layout is set. It also owns one loading dialog, one lazily inflated
 * empty-state view and the fragment currently shown, which subclasses use through the show and
 * hide methods and changeFragment. Subclasses that style the status bar themselves must call
 * skipStatusBarStyling before setContentView.
 */
package com.jallemex.will.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.jallemex.will.R;
import com.jallemex.will.app.util.StatusBarUtil;
import com.jallemex.will.media.LocaleHelper;
import com.jallemex.will.media.ToastUtils;
import com.jallemex.will.ui.activity.login.LaunchActivity;
import com.jallemex.will.ui.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends AppCompatActivity {
    protected LoadingDialog loadingDialog;

    protected Fragment currentFragment;
    protected boolean customStatusBar = false;
    protected boolean immersiveMode = false;
    protected View emptyView;
    private View noNetView;

    private void setupAccessibility() {
        findViewById(android.R.id.content).setAccessibilityDelegate(new NoClickAccessibilityDelegate(this));
    }

    /**
     * A static handler on the main looper. runOnUi always posts, so the runnable runs on a later
     * loop pass even when called from the main thread.
     */
    public static Handler sHandler = new Handler(Looper.getMainLooper());

    public static void runOnUi(Runnable runnable){
        sHandler.post(runnable);
    }

    public void showPermissionDeniedToast() {
        ToastUtils.showShortMessage(R.string.permission_error_unable_to_use_feature);
    }

    protected void applySlideInTransition() {
        this.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    /**
     * Read only in setContentView, so it takes effect only when called before that.
     */
    protected void skipStatusBarStyling() {
        customStatusBar = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleHelper.setLanguage(this);
    }

    public void changeFragment(int id, Fragment fragment) {
        // A finishing activity starts no new fragment transaction.
        if (isFinishing()) return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The previous fragment is hidden, not removed, so its state remains for a later show.
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }

        // The first display adds the fragment and records a back stack entry. Later displays just
        // show the existing instance.
        if (!fragment.isAdded()) {
            ft.add(id, fragment);
            ft.addToBackStack(null);
        } else {
            ft.show(fragment);
        }

        currentFragment = fragment;

        // Allowing state loss keeps this from throwing when it is called after the activity state
        // has been saved.
        ft.commitAllowingStateLoss();
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any loading dialog is dismissed whenever the screen pauses.
        hideLoadingProgress();
        MobclickAgent.onPause(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (!customStatusBar) {
            // From API 23 the light status bar flag gives dark icons over a transparent bar. Older
            // versions get a plain white bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                findViewById(android.R.id.content).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                StatusBarUtil.setColor(this, getResources().getColor(R.color.transparent));
            } else {
                StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
            }
        }
        // Runs after the layout is in place, because it looks up the content view.
        setupAccessibility();
    }

    public void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    public void showEmptyView(int iconResId, int textResId) {
        // Text and icon apply only when the view is first inflated. Later calls just make the
        // existing view visible and ignore the new ids.
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
            TextView infoView = emptyView.findViewById(R.id.empty_view);
            // An id of zero keeps the layout's own text or icon.
            if (textResId > 0) {
                infoView.setText(textResId);
            }
            if (iconResId > 0) {
                infoView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(iconResId), null, null);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.CENTER;
            // Added on top of the current content, full width and centred, rather than replacing
            // it.
            addContentView(emptyView, layoutParams);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public void showNoNetView() {
        showNoNetView(R.dimen.base_no_internet);
    }

    public void showNoNetView(int internetResId) {
    }

    protected void applyExitTransition() {
        // The launch and home screens fade out. Every other screen slides back in the opposite
        // direction to applySlideInTransition.
        if (this instanceof LaunchActivity || this instanceof HomeActivity) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that this transition replaces the default one.
        applyExitTransition();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        applySlideInTransition();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        applySlideInTransition();
    }

    @Override
    public void onBackPressed() {
        // Back always finishes the activity, so fragments added by changeFragment are not popped
        // one at a time.
        finish();
    }

    public void hideNoNetView() {
        if (noNetView != null) noNetView.setVisibility(View.GONE);
    }

    public void showLoadingProgress(String tips) {
        // Defaults to a cancelable dialog with no cancel listener.
        showLoadingProgress(tips, true, null);
    }

    public void showLoadingProgress() {
        showLoadingProgress("");
    }

    public void showLoadingProgress(boolean cancelable){
        // Uses the standard loading text and a cancel listener built from this activity.
        showLoadingProgress(getString(R.string.loading), cancelable, new BaseActivityCancelListener(this));
    }

    public void showLoadingProgress(String tips, boolean cancelable,
                                    DialogInterface.OnCancelListener cancelListener) {
        // Checked before the block is scheduled. The destroyed check inside guards the case where
        // the block runs later.
        if (isFinishing()) return;
        // runOnUiThread runs the block at once on the main thread and posts it from any other
        // thread, so worker threads may call this.
        runOnUiThread(() -> {
            if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
            // Does nothing if a dialog is already showing, so the tips and cancelable flag of the
            // first call stay in effect; a hidden one is replaced by a dialog with these tips.
            if (loadingDialog != null && loadingDialog.isShowing()) return;
            loadingDialog = new LoadingDialog(this, tips);
            loadingDialog.setCancelable(cancelable);
            if (cancelListener != null) loadingDialog.setOnCancelListener(cancelListener);
            // Showing a dialog can throw when the window is no longer valid. The error is logged
            // instead of ending the screen.
            try {
                loadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void hideLoadingProgress() {
        // The dismissal is run on the UI thread, so this can be called from any thread.
        runOnUiThread(new BaseDialogDismissTask(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
