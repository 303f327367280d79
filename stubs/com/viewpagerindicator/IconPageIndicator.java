/*
 * Stand-in for the view pager indicator library's IconPageIndicator (the served library lacks
 * getDarkIconResId): a scrollable row of ImageViews, one per page of the ViewPager's
 * IconPagerAdapter. The selected page's tab shows its dark icon, and tapping a tab selects its page.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class IconPageIndicator extends HorizontalScrollView {
    private final LinearLayout tabs;
    private ViewPager viewPager;

    public IconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // The tabs share the width when they fit and scroll when they do not.
        setFillViewport(true);
        tabs = new LinearLayout(context);
        addView(tabs, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds one tab per page of the pager's adapter, which must be an IconPagerAdapter.
     */
    public void setViewPager(ViewPager view) {
        viewPager = view;
        view.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentItem(position);
            }
        });
        IconPagerAdapter adapter = (IconPagerAdapter) view.getAdapter();
        tabs.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            ImageView tab = new ImageView(getContext());
            tab.setOnClickListener(new TabClickListener(i));
            tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        setCurrentItem(view.getCurrentItem());
    }

    /**
     * Shows the dark icon on the tab of item and the normal icon on the others, and scrolls the
     * selected tab into view.
     */
    private void setCurrentItem(int item) {
        IconPagerAdapter adapter = (IconPagerAdapter) viewPager.getAdapter();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((ImageView) tabs.getChildAt(i)).setImageResource(
                    i == item ? adapter.getDarkIconResId(i) : adapter.getIconResId(i));
        }
        View selected = tabs.getChildAt(item);
        if (selected != null) {
            smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
        }
    }

    private final class TabClickListener implements View.OnClickListener {
        private final int index;

        TabClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(index);
        }
    }
}
