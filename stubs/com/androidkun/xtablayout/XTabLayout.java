// Stand-in for XTabLayout (com.androidkun:XTabLayout), which no registry serves: only the members
// this app calls, written from its callers.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs. A tapped tab becomes the selected one and, when a ViewPager is set up with
 * this layout, the pager and the selected tab follow each other.
 */
public class XTabLayout extends LinearLayout {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public final class Tab {
        private final FrameLayout view;
        private View customView;
        private int position = -1;

        Tab() {
            view = new FrameLayout(getContext());
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(Tab.this);
                }
            });
        }

        public Tab setCustomView(int layoutResId) {
            view.removeAllViews();
            customView = LayoutInflater.from(getContext()).inflate(layoutResId, view, false);
            view.addView(customView);
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        public int getPosition() {
            return position;
        }

        /**
         * Unlike the library's Tab, whose setText is public and only sets the tab's own title,
         * this one is package-private and swaps in a new TextView as the custom view, so
         * getCustomView returns that TextView after setupWithViewPager.
         */
        Tab setText(CharSequence text) {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setText(text);
            view.removeAllViews();
            customView = textView;
            view.addView(textView);
            return this;
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private Tab selected;
    private int mode = MODE_FIXED;
    private OnTabSelectedListener listener;
    private ViewPager viewPager;

    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (position < tabs.size() && tabs.get(position) != selected) {
                selectTab(tabs.get(position));
            }
        }
    };

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabMode(int mode) {
        this.mode = mode;
        for (Tab tab : tabs) {
            tab.view.setLayoutParams(tabParams());
        }
    }

    /**
     * This stub extends a plain LinearLayout, so in scrollable mode the tabs only wrap their
     * content and never scroll, unlike the library's layout, whose tab strip scrolls horizontally.
     */
    private LayoutParams tabParams() {
        return mode == MODE_FIXED
                ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    public Tab newTab() {
        return new Tab();
    }

    /** The first tab added to an empty layout becomes the selected one. */
    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, tabParams());
        if (tabs.size() == 1) {
            selectTab(tab);
        }
    }

    public void removeAllTabs() {
        tabs.clear();
        selected = null;
        removeAllViews();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /** Makes one tab per page, titled by the adapter, and ties the pager and the tabs together. */
    public void setupWithViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
        removeAllTabs();
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(newTab().setText(adapter.getPageTitle(i)));
            }
            if (viewPager.getCurrentItem() < tabs.size()) {
                selectTab(tabs.get(viewPager.getCurrentItem()));
            }
        }
    }

    void selectTab(Tab tab) {
        if (tab == selected) {
            if (listener != null) listener.onTabReselected(tab);
            return;
        }
        Tab previous = selected;
        selected = tab;
        if (previous != null) {
            previous.view.setSelected(false);
            if (listener != null) listener.onTabUnselected(previous);
        }
        tab.view.setSelected(true);
        if (viewPager != null && viewPager.getCurrentItem() != tab.position) {
            viewPager.setCurrentItem(tab.position);
        }
        if (listener != null) listener.onTabSelected(tab);
    }
}
