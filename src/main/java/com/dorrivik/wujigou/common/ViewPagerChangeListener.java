/*
 * Keeps the indicator in step with the pager by forwarding only the settled page index.
 */
package com.dorrivik.wujigou.common;

import androidx.viewpager.widget.ViewPager;

import com.dorrivik.wujigou.view.ViewPagerIndicator;

/**
 * Moves a ViewPagerIndicator to the page the ViewPager settles on.
 */
public class ViewPagerChangeListener implements ViewPager.OnPageChangeListener {

    private final ViewPagerIndicator indicator;

    public ViewPagerChangeListener(ViewPagerIndicator indicator) {
        this.indicator = indicator;
    }

    /**
     * Scroll progress is ignored, so the indicator jumps on selection instead of tracking a drag.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        indicator.setCurrentPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
