/*
 * Main screen that hosts HomeFragment and MyFragment behind a bottom RadioGroup, plus a slide-up
 * panel for picking the kind of will: text, photo, voice or video. Picking a kind opens the
 * matching editor with a WillModel, either the one given to homePageClick or a new one. Video
 * first goes through a camera capture and continues in onActivityResult. willModel and sendFile
 * carry state across these steps, and sendFile is kept in the saved instance state. The screen
 * also reacts to login, logout and need-login events from the event bus, and asks before exiting
 * on back.
 */
package com.jallemex.will.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.animation.ObjectAnimator;

import com.jallemex.will.R;
import com.jallemex.will.app.AppContext;
import com.jallemex.will.base.util.CameraLauncher;
import com.jallemex.will.media.DensityUtils;
import com.jallemex.will.config.AppConstants;
import com.jallemex.will.http.ApiClient;
import com.jallemex.will.api.UserManager;
import com.jallemex.will.event.EventBusHelper;
import com.jallemex.will.event.LoginEvent;
import com.jallemex.will.event.NeedLoginEvent;
import com.jallemex.will.event.account.LogoutEvent;
import com.jallemex.will.upload.UploadManager;
import com.jallemex.will.media.AudioFiles;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.model.customenum.WillContentType;
import com.jallemex.will.ui.activity.edit.PhotoTxtWillActivity;
import com.jallemex.will.ui.activity.edit.RecordVoiceActivity;
import com.jallemex.will.ui.activity.edit.TxtWillActivity;
import com.jallemex.will.ui.activity.edit.VideoWillActivity;
import com.jallemex.will.ui.activity.login.LoginActivity;
import com.jallemex.will.ui.fragment.HomeFragment;
import com.jallemex.will.ui.fragment.MyFragment;
import com.jallemex.will.upload.qiniu.QiniuUploader;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.bottomBarGroup)
    RadioGroup bottomBarGroup;
    @BindView(R.id.selectKindLay)
    RelativeLayout mSelectKindLay;
    @BindView(R.id.tab_edit)
    LinearLayout mEditWill;
    /**
     * Resting translationY of the panel, read once in onCreate; the show and hide animations move
     * between this value and a point 200dp below it.
     */
    private float selectKindY;
    /**
     * Target file of the current video capture. It is read back in onActivityResult and survives
     * recreation under the key "mSendFile".
     */
    protected File sendFile;
    /**
     * Will to reuse for the next kind choice; null means a new WillModel is made for that kind.
     * onResume clears it.
     */
    private WillModel willModel;
    /**
     * Last handled tab id, or -1 before the first check.
     */
    private int checkedTabId = -1;

    public static int getContentViewID() {
        return R.id.main_contentview;
    }

    /**
     * A logged-out user is sent to LoginActivity instead; the panel stays closed and willModel
     * keeps its old value.
     */
    private void showSelectKind(WillModel model) {
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginActivity.intentTo(this);
            return;
        }
        willModel = model;
        // Slides the panel up from 200dp below its resting place to the resting place over 300ms.
        // For example, if dp2px gives 600, it moves from selectKindY+600 to selectKindY.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mSelectKindLay, "translationY", new float[]{selectKindY + DensityUtils.dp2px(this, 200.0F), selectKindY});
        animator.addListener(new SelectKindShowListener(this));
        animator.setDuration(300L);
        animator.start();
    }

    private void hideSelectKind() {
        // Mirror of the show animation; what happens when it ends is left to
        // SelectKindHideListener.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mSelectKindLay, "translationY", new float[]{selectKindY, selectKindY + DensityUtils.dp2px(this, 200.0F)});
        animator.addListener(new SelectKindHideListener(this));
        animator.setDuration(300L);
        animator.start();
    }

    private void startVideoRecord() {
        // The file is stored in the field before the camera starts, so onActivityResult can still
        // find the recording.
        sendFile = AudioFiles.getTempFile(this);
        CameraLauncher.startVideoCapture(this, sendFile, 1, 3 * 60, 3, AppConstants.FILE_PROVIDER_AUTHORITY);
    }

    public static void intentTo(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing HomeActivity in the task
        // instead of stacking another copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Toggles the panel. When it opens, model becomes the will that the chosen kind fills in.
     */
    public void homePageClick(WillModel model) {
        if (mSelectKindLay.isShown()) {
            hideSelectKind();
        } else {
            showSelectKind(model);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOut(LogoutEvent event) {
        LoginActivity.intentTo(this);
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void loginSuccess(LoginEvent event){
        // After a login, ApiClient is initialised again and the upload service is set, the same
        // service onCreate sets for a user who is already logged in.
        ApiClient.init(AppContext.getInstance());
        UploadManager.getInstance().setService(new QiniuUploader());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void needLogin(NeedLoginEvent event) {
        LoginActivity.intentTo(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored and leaves willModel and sendFile as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // requestCode 3 with a known sendFile is taken as a finished video capture; the file's
        // path goes into the will and the video editor opens.
        if (requestCode == 3 && sendFile != null) {
            // onActivityResult runs before onResume, so a willModel chosen before the capture is
            // still set here and gets reused.
            if (willModel != null) {
                willModel.setKind(WillContentType.video);
                willModel.video = sendFile.getAbsolutePath();
                VideoWillActivity.intentTo(this, willModel);
            } else {
                WillModel willModel = new WillModel(WillContentType.video);
                willModel.video = sendFile.getAbsolutePath();
                VideoWillActivity.intentTo(this, willModel);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A repeat check of the tab that is already current is ignored, so its fragment is not
        // swapped in again; -1 lets the first check through.
        if (checkedTabId != -1 && checkedTabId == checkedId) {
            return;
        }
        switch (checkedId) {
            case R.id.bottom_tab_home_id:
                // Both tabs place their fragment in the container from getContentViewID.
                changeFragment(getContentViewID(), HomeFragment.getInstance());
                break;
            case R.id.bottom_tab_my_id:
                changeFragment(getContentViewID(), MyFragment.getInstance());
                break;
        }
        checkedTabId = checkedId;
    }

    @OnClick({R.id.close, R.id.type_txt, R.id.type_photo, R.id.type_video, R.id.type_voice, R.id.tab_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_edit:
                if (mSelectKindLay.isShown()) {
                    hideSelectKind();
                } else {
                    // Passing null clears any stored willModel, so a later kind choice makes a new
                    // will.
                    showSelectKind(null);
                }
                break;
            case R.id.close:
                hideSelectKind();
                break;
            case R.id.type_video:
                // The capture starts before the panel hides; the will is opened later, from
                // onActivityResult.
                startVideoRecord();
                hideSelectKind();
                break;
            case R.id.type_voice:
                // A model from homePageClick is reused with its kind switched to audio; otherwise
                // a new audio will is made. The photo and text cases follow the same pattern.
                if (willModel != null) {
                    willModel.setKind(WillContentType.audio);
                    RecordVoiceActivity.intentTo(this, willModel);
                } else {
                    RecordVoiceActivity.intentTo(this, new WillModel(WillContentType.audio));
                }
                hideSelectKind();
                break;
            case R.id.type_photo:
                if (willModel != null) {
                    willModel.setKind(WillContentType.photo);
                    PhotoTxtWillActivity.intentTo(this, willModel);
                } else {
                    PhotoTxtWillActivity.intentTo(this, new WillModel(WillContentType.photo));
                }
                hideSelectKind();
                break;
            case R.id.type_txt:
                if (willModel != null) {
                    willModel.setKind(WillContentType.txt);
                    TxtWillActivity.intentTo(this, willModel);
                } else {
                    TxtWillActivity.intentTo(this, new WillModel(WillContentType.txt));
                }
                hideSelectKind();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        EventBusHelper.getInstance().register(this);
        // Restores the capture file if the activity was recreated while the camera was open, so
        // requestCode 3 can still be handled.
        if (savedInstanceState != null) {
            String filePath = savedInstanceState.getString("mSendFile");
            if (filePath != null) {
                sendFile = new File(filePath);
            }
        }
        final UserManager userManager = UserManager.getInstance();
        // Only a logged-in user gets the member data refresh and the upload service here;
        // loginSuccess sets the service after a later login.
        if (userManager.isLoggedIn()) {
            UserManager.getInstance().refreshMemberData(null);
            UploadManager.getInstance().setService(new QiniuUploader());
        }
        bottomBarGroup.setOnCheckedChangeListener(this);
        // The listener is set before check, so checking the home tab runs onCheckedChanged and
        // shows HomeFragment.
        bottomBarGroup.check(R.id.bottom_tab_home_id);
        // The panel's offset as inflated becomes the baseline for both animations.
        selectKindY = mSelectKindLay.getTranslationY();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is consumed and never reaches super, so it opens the exit dialog
            // instead of closing the screen.
            case KeyEvent.KEYCODE_BACK:
                showExitDialog();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        intent.getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Drops the will from homePageClick whenever the screen resumes, so a later choice made
        // through the edit tab starts a fresh will.
        willModel = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (sendFile != null) {
            outState.putString("mSendFile", sendFile.getAbsolutePath());
        }
    }

    private void showExitDialog() {
        // Confirm is handled by HomeExitDialogListener; cancel has no listener and only closes the
        // dialog.
        new AlertDialog.Builder(this).setTitle(getString(R.string.hint_exit_app))
                .setMessage(getString(R.string.hint_exit_app_content))
                .setPositiveButton(getString(R.string.confirm), new HomeExitDialogListener(this))
                .setNegativeButton(getString(R.string.cancel),  null)
                .create().show();
    }
}
