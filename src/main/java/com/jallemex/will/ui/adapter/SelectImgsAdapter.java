/*
 * Shows picked media as tiles whose size follows the screen width. onCreateItemViewHolder inflates
 * each row, the ViewHolder binds its views with ButterKnife, and bindData chooses between the add
 * tile and a picture. Taps on the content and delete views are registered as child clicks and are
 * handled by whatever listens to the adapter.
 */
package com.jallemex.will.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallemex.will.R;
import com.jallemex.will.app.util.FileUtil;
import com.jallemex.will.config.AppConstants;
import com.jallemex.will.base.ui.widget.imageview.WebImageView;
import com.jallemex.will.base.ui.widget.recyclerview.AbstractViewHolder;
import com.jallemex.will.base.ui.widget.recyclerview.SimpleRecyclerAdapter;
import com.jallemex.will.media.DensityUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;

/**
 * Grid of picked media; an item whose getPath() is empty is drawn as the "add" tile instead of a
 * picture.
 */
public class SelectImgsAdapter extends SimpleRecyclerAdapter<LocalMedia, SelectImgsAdapter.ViewHolder> {
    public SelectImgsAdapter(boolean canAddMore) {
        this.canAddMore = canAddMore;
    }

    private boolean canAddMore = true;

    @Override
    protected ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the inflater does not apply the layout_ attributes of the item's
        // root view.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_img, null, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends AbstractViewHolder<LocalMedia> {
        @BindView(R.id.img)
        WebImageView mImageView;
        @BindView(R.id.del)
        ImageView mDel;
        @BindView(R.id.add_img)
        ImageView mAddImg;
        @BindView(R.id.add_txt)
        TextView mAddTxt;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole tile and its delete icon both report child clicks, so the add tile and
            // picture tiles share one click route.
            addChildClickViewId(R.id.content);
            addChildClickViewId(R.id.del);
        }

        @Override
        public void bindData(LocalMedia localMedia) {
            // Null or empty path gives the add tile. The picture is INVISIBLE rather than GONE, so
            // it keeps its space and the size set below still shapes the tile.
            if (TextUtils.isEmpty(localMedia.getPath())) {
                mImageView.setVisibility(View.INVISIBLE);
                mDel.setVisibility(View.GONE);
                mAddImg.setVisibility(View.VISIBLE);
                mAddTxt.setVisibility(View.VISIBLE);
            } else {
                mImageView.setVisibility(View.VISIBLE);
                mAddImg.setVisibility(View.GONE);
                mAddTxt.setVisibility(View.GONE);
                // Paths under shared storage or containing checkImg are treated as local files and
                // shown through a content URI built with the app's FileProvider authority. Any
                // other path loads one fixed URL that does not depend on the path.
                if (localMedia.getPath().contains("/storage/emulated/") || localMedia.getPath().contains("checkImg")) {
                    mImageView.setImageURI(FileUtil.getUriForFile(itemView.getContext(), new File(localMedia.getPath()), AppConstants.FILE_PROVIDER_AUTHORITY));
                } else {
                    mImageView.setImageUrl("http://" + "media.example");
                }
                mDel.setVisibility(View.VISIBLE);
            }
            // Runs for both tile kinds. Width is (screen width - 90dp) / 2 and height is width /
            // 1.6, truncated. Example: a 1080px screen with dp2px(90) = 270 gives (1080 - 270) / 2
            // = 405 wide and (int)(405 / 1.6) = 253 high.
            ViewGroup.LayoutParams params = mImageView.getLayoutParams();
            params.width = (AppConstants.screenWidth - DensityUtils.dp2px(90.0F)) / 2;
            params.height = (int) (params.width / 1.6);
            mImageView.setLayoutParams(params);
        }
    }
}
