/*
 * Drives the signing step after a will has been edited. onCreate registers on the event bus, reads
 * the will from the intent (closing the screen if none came in) and requests the will's details
 * behind a loading dialog. Tapping the signature image opens AutoGraphActivity with request code
 * 1, and its result supplies a file path that is shown and kept in photoPath. Submitting uploads
 * that file on the shared thread pool. The outcome comes back as an event: success sends the
 * uploaded URL to autoSignWill, and failure hides the dialog.
 */
package com.jallemex.will.ui.activity.edit;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallemex.will.R;
import com.jallemex.will.api.WillApi;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.app.util.StatusBarUtil;
import com.jallemex.will.event.EventBusHelper;
import com.jallemex.will.event.UploadFailEvent;
import com.jallemex.will.event.UploadResultEvent;
import com.jallemex.will.media.ToastUtils;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.thread.CachedThreadPool;
import com.jallemex.will.thread.upload.UploadMediaType;
import com.jallemex.will.thread.upload.UploadRunnable;
import com.jallemex.will.ui.activity.BaseActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能介绍：遗嘱编辑成功后的签名界面
 */
public class SuccessEditActivity extends BaseActivity {

    @BindView(R.id.auth)
    ImageView auth;
    @BindView(R.id.time)
    TextView mTime;
    WillModel model;
    private WillApi api;
    /**
     * Local file of the drawn signature. It stays null until a result with request code 1 arrives,
     * and submitSignature refuses to upload while it is empty.
     */
    private String photoPath;

    public static void intentTo(Context context, WillModel model) {
        Intent intent = new Intent(context, SuccessEditActivity.class);
        intent.putExtra("data", model);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code used when opening AutoGraphActivity is handled. A result other
        // than RESULT_OK leaves any earlier signature in place.
        if (resultCode == RESULT_OK && requestCode == 1) {
            photoPath = data.getStringExtra("photo");
            auth.setImageBitmap(BitmapFactory.decodeFile(photoPath));
        }
    }

    @OnClick({R.id.back, R.id.auth, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.submit:
                submitSignature();
                break;
            case R.id.auth:
                // Request code 1 here must match the check in onActivityResult.
                AutoGraphActivity.intentTo(this, 1);
                overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        skipStatusBarStyling();
        setContentView(R.layout.activity_success_edit);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_4e));
        ButterKnife.bind(this);
        // Registration comes before the null check, so the unregister in onDestroy also pairs with
        // it when the screen finishes early.
        EventBusHelper.getInstance().register(this);
        api = ServiceLocator.getInstance().createService(WillApi.class);
        model = getIntent().getParcelableExtra("data");
        if (model == null) {
            finish();
            return;
        }
        showLoadingProgress();
        loadWill();
    }

    private void loadWill() {
        // The detail reply is handled by SuccessEditWillCallback, which receives this activity.
        api.getMyWillDetail(model.id)
                .subscribe(new SuccessEditWillCallback(this), getLifecycle());
    }

    private void submitSignature() {
        if(TextUtils.isEmpty(photoPath)){
            ToastUtils.showShortMessage(getString(R.string.hint_autograph_first));
            return;
        }
        // The uploading dialog stays up until an upload event arrives; in this class only the
        // failure handler hides it.
        showLoadingProgress(getString(R.string.hint_uploading), false, null);
        LocalMedia item = new LocalMedia();
        item.setPath(photoPath);
        item.setChooseModel(PictureMimeType.ofImage());
        ArrayList<LocalMedia> mUploadMedias = new ArrayList<>();
        mUploadMedias.add(item);
        // The list holds just the signature image, and the sign type lets the event handlers pick
        // out this upload's results.
        UploadRunnable runnable = new UploadRunnable(mUploadMedias, UploadMediaType.sign);
        // The upload runs off the main thread and returns nothing here, so its result reaches this
        // screen only through onUploadEnd or onUploadFail.
        CachedThreadPool.getInstance().submit(runnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadEnd(UploadResultEvent event) {
        if (event == null) {
            return;
        }
        // Upload events of other media types are ignored, so uploads started elsewhere do not send
        // a signature for this will.
        if (event.type == UploadMediaType.sign) {
            // The server receives the will id and the uploaded signature URL, and
            // SuccessEditTaskCallback handles the reply.
            api.autoSignWill(model.id, event.url)
                    .subscribe(new SuccessEditTaskCallback(this), getLifecycle());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadFail(UploadFailEvent event) {
        // A failed upload takes the dialog away so the user can try again.
        if (event != null && event.type == UploadMediaType.sign) {
            hideLoadingProgress();
            ToastUtils.showShortMessage(getString(R.string.hint_upload_fail));
        }
    }
}
