// Stand-in for com.google.android.material.tabs.TabLayout: a horizontal row of tab buttons; set up with a
// ViewPager it shows one tab per page, titled by the adapter, and a tap shows that page.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class TabLayout extends android.widget.LinearLayout {
    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(ViewPager pager) {
        removeAllViews();
        // A null pager throws here; the library accepts null and clears its tabs.
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(android.view.Gravity.CENTER);
            tab.setPadding(16, 24, 16, 24);
            final int page = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        pager.addPageListener(() -> select(pager.getCurrentItem()));
        select(pager.getCurrentItem());
    }

    final void select(int page) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == page);
    }
}
