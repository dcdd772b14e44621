/*
 * Handles taps on a photo grid cell's child views and works directly on the activity's mediaList
 * and photoAdapter. The list keeps an empty-path placeholder at its end that acts as the add slot.
 * Deleting a photo puts that slot back if needed, tapping the slot opens the picker, and tapping a
 * real photo previews the list without the slot.
 */
package com.jallemex.will.ui.activity.edit;

import android.text.TextUtils;
import android.view.View;

import com.jallemex.will.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

class PhotoItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

  final PhotoTxtWillActivity activity;

  PhotoItemChildClickListener(PhotoTxtWillActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    LocalMedia media = (LocalMedia) adapter.getItem(position);
    switch (view.getId()) {
      case R.id.del:
        // 删除
        activity.mediaList.remove(media);
        // After a removal, a path on the last item means the list no longer ends with the
        // placeholder, for example when every slot held a photo, so the placeholder is appended
        // again.
        if (!TextUtils.isEmpty(activity.mediaList.get(activity.mediaList.size() - 1).getPath())) {
          activity.mediaList.add(activity.addPlaceholder);
        }
        activity.photoAdapter.setNewData(activity.mediaList);
        activity.photoAdapter.notifyDataSetChanged();
        break;
      case R.id.content:
        // 新增&编辑
        if (TextUtils.isEmpty(media.getPath())) {
          // 如果没有图片则去选择图片，并插入
          activity.selectPhotos();
        } else {
          // 否则预览
          List<LocalMedia> preImages = new ArrayList<>();
          preImages.addAll(activity.mediaList);
          // The trailing placeholder is dropped from the preview copy so the viewer shows only
          // real photos and indexOf gives the tapped photo's position among them.
          LocalMedia lastPre = preImages.get(preImages.size() - 1);
          if (TextUtils.isEmpty(lastPre.getPath())) {
            preImages.remove(preImages.size() - 1);
          }
          PictureSelector.create(activity)
              .themeStyle(com.jallemex.will.R.style.picture_default_style)
              .openExternalPreview(preImages.indexOf(media), preImages);
        }
        break;
    }
  }
}
