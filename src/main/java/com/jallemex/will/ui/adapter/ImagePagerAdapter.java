/*
 * ViewPager adapter that shows one page per image URL. When the pager asks for a page, it inflates
 * item_page_img and loads that URL into the page's WebImageView. The inflated view itself is the
 * page key: isViewFromObject compares it by identity and destroyItem removes it. A null list gives
 * zero pages, and the listener is only stored.
 */
package com.jallemex.will.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.jallemex.will.R;
import com.jallemex.will.base.ui.widget.imageview.WebImageView;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> imageUrls = new ArrayList<>();
    private PageListener listener;

    public interface PageListener{
    }

    public ImagePagerAdapter(Context context, List<String> data,PageListener listener) {
        this.context = context;
        if (data != null){
            // The caller's list is kept by reference, so getCount follows later changes to it.
            this.imageUrls = data;
        }
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_page_img, null, false);
        WebImageView imageView = view.findViewById(R.id.img);
        imageView.setImageUrl(imageUrls.get(position));
        // The page must be added to the container here, because destroyItem later removes the same
        // view object.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view ==o;
    }
}
