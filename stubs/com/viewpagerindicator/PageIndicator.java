package com.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * STAND-IN for ViewPagerIndicator's PageIndicator: the served build is for the old support
 * ViewPager, so this is the interface as the app uses it, on androidx's ViewPager.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void notifyDataSetChanged();
}
