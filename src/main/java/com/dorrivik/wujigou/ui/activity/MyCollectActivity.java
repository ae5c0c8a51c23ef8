/*
 * Shows a two-tab pager of saved items: onCreate styles the status bar, then setTabViewPager
 * builds one fragment per tab and links the pager to the sliding tab strip. Titles in tabList and
 * pages in fragments are matched by index, so both lists must keep the same order and length. The
 * layout and toolbar title come from the getLayout and getTitleContent overrides.
 */
package com.dorrivik.wujigou.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.viewpager.TabStatePagerAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.ui.fragment.collect.CollectGoodsFragment;
import com.dorrivik.wujigou.ui.fragment.collect.CollectStoreFragment;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Titles pair by position with the fragments added in setTabViewPager: the first labels the
     * goods fragment and the second the store fragment.
     */
    private List<String> tabList = new ArrayList<String>() {{
        add("商品");
        add("店铺");
    }};

    List<Fragment> fragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateStatus(GlobalUtils.getColor(R.color.white));
        BarUtils.setStatusBarLightMode(this, true);
        setTabViewPager();
    }

    private void setTabViewPager() {
        // Clearing first means a repeated call replaces the pages instead of appending duplicates.
        fragments.clear();
        fragments.add(CollectGoodsFragment.newInstance());
        fragments.add(CollectStoreFragment.newInstance());
        TabStatePagerAdapter adapter = new TabStatePagerAdapter(getSupportFragmentManager(), 1);
        adapter.setTitles(tabList);
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "我的收藏";
    }
}
