/*
 * Lists wills, one item_my_will row each, showing the title, seal and end times, plus type icons
 * and an optional preview chosen by the will's kind. The delete, edit and content views are
 * registered as click targets. The edit control is hidden for completed wills but keeps its space.
 * Each bind clears the preview before the kind switch, so a recycled row shows only the new item's
 * picture.
 */
package com.jallemex.will.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallemex.will.R;
import com.jallemex.will.base.ui.widget.imageview.WebImageView;
import com.jallemex.will.base.ui.widget.recyclerview.AbstractViewHolder;
import com.jallemex.will.base.ui.widget.recyclerview.SimpleRecyclerAdapter;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.model.customenum.WillStatus;

public class MyWillAdapter extends SimpleRecyclerAdapter<WillModel, MyWillAdapter.ViewHolder> {

    public class ViewHolder extends AbstractViewHolder<WillModel> {
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.edit)
        TextView mEdit;
        @BindView(R.id.time_start)
        TextView mTimeStart;
        @BindView(R.id.time_end)
        TextView mTimeEnd;
        @BindView(R.id.imgSub)
        WebImageView mImgSub;
        @BindView(R.id.imgType)
        WebImageView mImgType;
        @BindView(R.id.del)
        ImageView mDel;
        @BindView(R.id.imgTypePoint)
        ImageView mImgTypePoint;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Delete, edit and the row body are the click targets the base holder reports.
            addClickView(R.id.del);
            addClickView(R.id.edit);
            addClickView(R.id.content);
        }

        @Override
        public void bind(WillModel item) {
            mTitle.setText(item.title);
            mTimeStart.setText(item.seal_time);
            mTimeEnd.setText(item.end_time);
            // INVISIBLE rather than GONE keeps a completed will's row laid out like the others;
            // any other status shows the control.
            mEdit.setVisibility(item.status == WillStatus.complete ? View.INVISIBLE : View.VISIBLE);
            // Only video and photo show a preview image; it is cleared first, as a recycled row
            // keeps whatever it loaded.
            mImgSub.setImageUrl(null);
            // Each case sets both type icons; only video and photo also load a preview.
            switch (item.getKind()) {
                case audio:
                    mImgType.setImageResource(R.drawable.icon_task_voice);
                    mImgTypePoint.setImageResource(R.drawable.icon_will_voice);
                    break;
                case video:
                    mImgType.setImageResource(R.drawable.icon_task_video);
                    mImgTypePoint.setImageResource(R.drawable.icon_will_video);
                    // Video wills preview the image at video_img.
                    mImgSub.setImageUrl(item.video_img);
                    break;
                case photo:
                    mImgType.setImageResource(R.drawable.icon_task_photo);
                    mImgTypePoint.setImageResource(R.drawable.icon_will_photo);
                    // A photo will with no photos shows no preview.
                    if (item.photo != null && item.photo.size() > 0) {
                        mImgSub.setImageUrl(item.photo.get(0));
                    }
                    break;
                // Text wills have no preview, so the image cleared above stays empty.
                case txt:
                    mImgType.setImageResource(R.drawable.icon_task_txt);
                    mImgTypePoint.setImageResource(R.drawable.icon_will_txt);

                    break;
            }
        }
    }

    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root's layout_ attributes are not resolved against
        // the list.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_will, null, false));
    }
}
