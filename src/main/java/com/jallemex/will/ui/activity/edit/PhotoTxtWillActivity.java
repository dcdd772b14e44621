package com.jallemex.will.ui.activity.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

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
import com.jallemex.will.model.customenum.WillContentType;
import com.jallemex.will.thread.CachedThreadPool;
import com.jallemex.will.thread.upload.UploadMediaType;
import com.jallemex.will.thread.upload.UploadRunnable;
import com.jallemex.will.ui.activity.BaseActivity;
import com.jallemex.will.ui.adapter.SelectImgsAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能介绍：图文类遗嘱
 */
public class PhotoTxtWillActivity extends BaseActivity {

    /**
     * Most photos one will holds; the add tile goes away when they are all picked.
     */
    static final int MAX_PHOTOS = 9;

    /**
     * The will travels as the "data" parcelable. Without it, onCreate starts a new photo will.
     */
    public static void intentTo(Context context, WillModel model) {
        Intent intent = new Intent(context, PhotoTxtWillActivity.class);
        intent.putExtra("data", model);
        context.startActivity(intent);
    }

    @BindView(R.id.editTitle)
    EditText mEditTitle;
    @BindView(R.id.msgEdit)
    EditText mMsgEdit;
    @BindView(R.id.photos)
    RecyclerView mPhotos;
    /**
     * The picked photos, followed by addPlaceholder while there is room for more.
     */
    List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * The add tile: a media item with an empty path.
     */
    LocalMedia addPlaceholder = new LocalMedia();
    SelectImgsAdapter photoAdapter;
    private WillModel model;
    private WillApi api;

    @OnClick({R.id.back, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.submit:
                uploadPhotos();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        skipStatusBarStyling();
        setContentView(R.layout.activity_edit_photo);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_2b3d56));
        ButterKnife.bind(this);
        EventBusHelper.getInstance().register(this);
        api = ServiceLocator.getInstance().createService(WillApi.class);
        // A new will has no id, so onUploadEnd sends no "id" for it.
        model = getIntent().getParcelableExtra("data");
        if (model == null) {
            model = new WillModel(WillContentType.photo);
        }
        if (!TextUtils.isEmpty(model.title)) {
            mEditTitle.setText(model.title);
        }
        // The add tile is the only item in the list at first.
        addPlaceholder.setPath("");
        mediaList.add(addPlaceholder);
        // The photos show in a two-column grid.
        mPhotos.setLayoutManager(new NoScrollGridLayoutManager(this, this, 2, RecyclerView.VERTICAL, false));
        photoAdapter = new SelectImgsAdapter(true);
        photoAdapter.setOnItemChildClickListener(new PhotoItemChildClickListener(this));
        mPhotos.setAdapter(photoAdapter);
        photoAdapter.setNewData(mediaList);
    }

    /**
     * Opens the gallery for as many photos as there is still room for.
     */
    void selectPhotos() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(new PhotoImageEngine())
                .theme(R.style.picture_default_style)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(MAX_PHOTOS - (mediaList.size() - 1))
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled gallery leaves the list as it was.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> selected = PictureSelector.obtainMultipleResult(data);
            // The picked photos go before the add tile, which stays only while there is room.
            mediaList.remove(addPlaceholder);
            for (LocalMedia media : selected) {
                // On newer systems the path is a content uri; the upload and the tiles need the file.
                if (!TextUtils.isEmpty(media.getRealPath())) {
                    media.setPath(media.getRealPath());
                }
                mediaList.add(media);
            }
            // For example, 7 photos plus 2 picked makes 9, so there is no tile. 7 plus 1 makes 8,
            // so the tile comes back as the ninth item.
            if (mediaList.size() < MAX_PHOTOS) {
                mediaList.add(addPlaceholder);
            }
            photoAdapter.setNewData(mediaList);
            photoAdapter.notifyDataSetChanged();
        }
    }

    private void uploadPhotos() {
        String title = mEditTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShortMessage(getString(R.string.hint_set_title));
            return;
        }
        String contentTxt = mMsgEdit.getText().toString().trim();
        if (TextUtils.isEmpty(contentTxt)) {
            ToastUtils.showShortMessage(getString(R.string.hint_no_empt_txt));
            return;
        }
        // The add tile is not a photo, so it is left out of the upload.
        ArrayList<LocalMedia> photos = new ArrayList<>(mediaList);
        photos.remove(addPlaceholder);
        if (photos.isEmpty()) {
            ToastUtils.showShortMessage(getString(R.string.hint_select_photo));
            return;
        }
        showLoadingProgress(getString(R.string.hint_uploading), false, null);
        // The result comes back through onUploadEnd, which then seals the will with the urls.
        UploadRunnable runnable = new UploadRunnable(photos, UploadMediaType.photo);
        CachedThreadPool.getInstance().submit(runnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with register in onCreate, so upload events stop reaching this screen once it
        // is destroyed.
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * This is delivered on the main thread because it reads the edit fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadEnd(UploadResultEvent event) {
        if (event == null) {
            return;
        }
        // Only photo upload results are handled, and events of any other type are ignored.
        if (event.type == UploadMediaType.photo) {
            Map<String, String> params = new HashMap<>();
            // The id is sent only for an existing will.
            if (!TextUtils.isEmpty(model.id)) {
                params.put("id", model.id);
            }
            // The title and text are read again when the upload ends, so edits made while it ran
            // are the ones sent.
            params.put("title", mEditTitle.getText().toString().trim());
            params.put("msg", mMsgEdit.getText().toString().trim());
            // The uploaded photos' keys, joined by commas.
            params.put("photo", event.url);
            api.sealWill(params)
                    .subscribe(new PhotoTxtSubmitCallback(this), getLifecycle());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadFail(UploadFailEvent event) {
        // A failed upload takes the dialog away so the user can try again.
        if (event != null && event.type == UploadMediaType.photo) {
            hideLoadingProgress();
            ToastUtils.showShortMessage(getString(R.string.hint_upload_fail));
        }
    }
}
