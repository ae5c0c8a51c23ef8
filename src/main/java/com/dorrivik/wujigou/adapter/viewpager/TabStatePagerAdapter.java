/*
 * Serves a fixed list of Fragments and tab titles to a ViewPager. FragmentStatePagerAdapter saves
 * and drops the state of fragments that leave the kept range. Both setFragments and setTitles must
 * run before the pager is attached, because getCount and getPageTitle read the lists directly.
 */
package com.dorrivik.wujigou.adapter.viewpager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 有关Tab的ViewPager--采用FragmentStatePagerAdapter
 */
public class TabStatePagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;//装载fragment的集合
    private List<String> mTabList;//tab选项卡标题集合

    public TabStatePagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public TabStatePagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // mTabList needs at least as many titles as there are fragments.
        return mTabList.get(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    public void setTitles(List<String> tabList) {
        mTabList = tabList;
    }

    public void setFragments(List<Fragment> fragments) {
        mFragments = fragments;
    }
}
