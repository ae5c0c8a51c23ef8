/*
 * Supplies both the pages and the tab labels for a vertical tab layout linked to a ViewPager. Each
 * tab gets a title from mTitles at size 14 with two theme colours, no icon or badge, and the wall
 * colour as its background. setTitles and setFragments must be called before use, because the
 * count and titles read those lists.
 */
package com.dorrivik.wujigou.adapter.viewpager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.utils.GlobalUtils;

import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

/**
 * 竖直Tab的适配器
 */
public class VerticalPagerAdapter extends FragmentStatePagerAdapter implements TabAdapter {

    private List<String> mTitles;
    private List<Fragment> mFragments;

    public VerticalPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public VerticalPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public ITabView.TabBadge getBadge(int position) {
        return null;
    }

    @Override
    public ITabView.TabIcon getIcon(int position) {
        return null;
    }

    @Override
    public ITabView.TabTitle getTitle(int position) {
        // Builds a new title object on each call, so mTitles needs an entry for every fragment
        // position.
        return new ITabView.TabTitle.Builder()
                .setContent(mTitles.get(position))
                .setTextColor(GlobalUtils.getColor(R.color.colorPrimary), GlobalUtils.getColor(R.color.color_font_dark))
                .setTextSize(14)
                .build();
    }

    @Override
    public int getBackground(int position) {
        return GlobalUtils.getColor(R.color.wall);
    }

    @Override
    public int getCount() {
        // The tab count follows mFragments, not mTitles.
        return mFragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    public void setTitles(List<String> titles) {
        mTitles = titles;
    }

    public void setFragments(List<Fragment> fragments) {
        mFragments = fragments;
    }
}
