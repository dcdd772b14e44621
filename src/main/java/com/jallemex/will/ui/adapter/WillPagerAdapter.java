/*
 * Feeds a ViewPager with one inflated card per WillModel in the given list. instantiateItem picks
 * the card image and seal-time text from the will's status, then attaches a WillPageClickListener.
 * That listener reads the package-private wills and clickListener fields to report taps. The list
 * reference is stored as passed, so after the caller changes it, notifyDataSetChanged must be
 * called before the pager shows the change.
 */
package com.jallemex.will.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.jallemex.will.R;
import com.jallemex.will.config.AppConstants;
import com.jallemex.will.base.ui.widget.imageview.WebImageView;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.model.customenum.WillStatus;

import java.util.List;

public class WillPagerAdapter extends PagerAdapter {
    private Context context;
    WillClickListener clickListener;
    List<WillModel> wills;

    public WillPagerAdapter(Context context, List<WillModel> wills, WillClickListener clickListener) {
        this.context = context;
        this.wills = wills;
        this.clickListener = clickListener;
    }

    public interface WillClickListener {
        void onWillClick(WillModel model);
    }

    @Override
    public int getCount() {
        return wills.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the inflated item view that instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_home_will, null, false);
        WebImageView img = itemView.findViewById(R.id.img);
        TextView time = itemView.findViewById(R.id.sealTime);
        // Any status other than unstart shows the finished card, with the seal time followed by
        // the feng string. An unstart will shows a blank time.
        if (wills.get(position).status != WillStatus.unstart) {
            img.setImageResource(R.drawable.bg_will_ok);
            time.setText(wills.get(position).seal_time + context.getString(R.string.feng));
        } else {
            // The drawable is found by name: bg_will_ plus the type's value, in
            // AppConstants.packageName. getIdentifier returns 0 when no drawable has that name.
            img.setImageResource(context.getResources().getIdentifier("bg_will_" + wills.get(position).type.value, "drawable", AppConstants.packageName));
            time.setText("");
        }
        img.setOnClickListener(new WillPageClickListener(this, position));
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem added, so removing it undoes that add.
        container.removeView((View) object);
    }

}
